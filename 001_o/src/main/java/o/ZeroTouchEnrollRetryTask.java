package o;

final class ZeroTouchEnrollRetryTask implements Runnable {
    private ZeroTouchEnrollActivity activity;

    ZeroTouchEnrollRetryTask(ZeroTouchEnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void run() {
        activity.startEnroll();
    }
}
