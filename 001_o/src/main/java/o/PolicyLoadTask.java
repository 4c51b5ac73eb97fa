package o;

/**
 * First step of an upload attempt, in the store's critical section: drops the events the store
 * keeps no longer. Returns how many went.
 */
final class PolicyLoadTask implements TaskRunner.Task {
    private final BackoffPolicy policy;

    PolicyLoadTask(BackoffPolicy policy) {
        this.policy = policy;
    }

    @Override
    public Object call() {
        return policy.cleanUp();
    }
}
