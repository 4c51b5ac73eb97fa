package o;

final class EnrollRetryTask implements Runnable {
    private EnrollActivity activity;

    EnrollRetryTask(EnrollActivity mode) {
        activity = mode;
    }

    @Override
    public final void run() {
        activity.startEnroll();
    }
}
