package internal;

/**
 * Task that runs a single Action when executed, for the given owner.
 */
final class ActionTask extends ExecutableTask {
   private final Action action;

   ActionTask(Action action, TaskOwner owner) {
      super(owner);
      // assigned right after the superclass constructor (javac needs super first)
      this.action = action;
   }

   @Override
   public final void execute() {
      this.action.perform();
   }
}
