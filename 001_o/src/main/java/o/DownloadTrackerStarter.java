package o;

/** Posted to the main looper by {@link FileDownloader}: starts a {@link DownloadProgressTracker}. */
final class DownloadTrackerStarter implements Runnable {
    private final DownloadProgressTracker tracker;

    DownloadTrackerStarter(DownloadProgressTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        tracker.start();
    }
}
