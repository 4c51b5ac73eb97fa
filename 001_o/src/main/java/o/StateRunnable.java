/*
 * A deferred task that applies a policy and an offset to a state source and passes the result,
 * with the same offset, to that state's target.
 */
package o;

final class StateRunnable implements Runnable {
    private final StateSource state;
    private final SyncPolicy policy;
    private final Offset offset;

    StateRunnable(StateSource state,
                  SyncPolicy policy,
                  Offset offset) {
        this.state = state;
        this.policy = policy;
        this.offset = offset;
    }

    // Computes the resulting policy and hands it to the state's target.
    @Override
    public final void run() {
        SyncPolicy result = this.state.apply(this.policy, this.offset);
        // The target is looked up afresh for each call, and prepare always runs before deliver.
        StateSource.targetOf(this.state)
                .prepare();
        StateSource.targetOf(this.state)
                .deliver(result, this.offset);
    }
}
