package o;

final class ConnectionRunnable implements Runnable {
    private final getPackageVerifierState host;
    private final getToastGravityXOffset item;

    ConnectionRunnable(getPackageVerifierState host, getToastGravityXOffset item) {
        this.host = host;
        this.item = item;
    }

    @Override
    public final void run() {
        // host's object runs ComponentActivity$2() first, then receives item through read. The
        // order is kept on every run.
        getPackageVerifierState.MediaBrowserCompat$CustomActionResultReceiver(this.host).ComponentActivity$2();
        getPackageVerifierState.MediaBrowserCompat$CustomActionResultReceiver(this.host).read(this.item);
    }
}
