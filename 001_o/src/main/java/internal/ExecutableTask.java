package internal;

/** A task run for a {@link TaskOwner}; run() executes it. */
abstract class ExecutableTask implements Runnable {
    final TaskOwner owner;

    ExecutableTask(TaskOwner owner) {
        this.owner = owner;
        if (owner != null) {
            owner.taskCount++;
        }
    }

    public abstract void execute();

    @Override
    public final void run() {
        execute();
    }
}
