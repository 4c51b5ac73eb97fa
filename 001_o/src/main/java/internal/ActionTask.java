package internal;

/**
 * Task that runs a single Action when executed, for the given owner.
 */
final class ActionTask extends ExecutableTask {
   private final Action action;

   ActionTask(Action action, TaskOwner owner) {
      // assigned before the superclass constructor runs
      this.action = action;
      super(owner);
   }

   @Override
   public final void execute() {
      this.action.perform();
   }
}
