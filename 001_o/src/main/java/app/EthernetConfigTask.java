package app;

final class EthernetConfigTask implements Runnable {
    private final SessionManager state;
    private final SyncPolicy policy;
    private final String name;

    EthernetConfigTask(SessionManager state, SyncPolicy policy, String name) {
        this.state = state;
        this.policy = policy;
        this.name = name;
    }

    @Override
    public final void run() {
        // prepare() must run before apply(); each call looks the session up again from state.
        SessionManager.getSession(this.state).prepare();
        SessionManager.getSession(this.state).apply(this.policy, this.name);
    }
}
