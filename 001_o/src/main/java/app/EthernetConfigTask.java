/*
 * A Runnable that, when run, has the StateSource's target prepare itself and then apply the stored
 * policy and name, looking the target up again for each call.
 */
package app;

import o.StateSource;
import o.SyncPolicy;

final class EthernetConfigTask implements Runnable {
    private final StateSource state;
    private final SyncPolicy policy;
    private final String name;

    EthernetConfigTask(StateSource state, SyncPolicy policy, String name) {
        this.state = state;
        this.policy = policy;
        this.name = name;
    }

    @Override
    public final void run() {
        StateSource.targetOf(this.state).prepare();
        StateSource.targetOf(this.state).apply(this.policy, this.name);
    }
}
