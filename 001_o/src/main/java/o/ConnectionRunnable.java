package o;

final class ConnectionRunnable implements Runnable {
    private final StateSource host;
    private final Offset item;

    ConnectionRunnable(StateSource host, Offset item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void run() {
        // host's target runs prepare() first, then receives item through read. The
        // order is kept on every run.
        StateSource.targetOf(this.host).prepare();
        StateSource.targetOf(this.host).read(this.item);
    }
}
