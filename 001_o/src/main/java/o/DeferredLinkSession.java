package o;

import app.ServiceLog;

/**
 * The deferred deep link retrieval on the measurement worker thread: its stored state, its log and
 * the fetcher that asks for the link (ShortcutItem runs one attempt).
 */
final class DeferredLinkSession {
    private final Thread worker;
    private final DeepLinkPrefs preferences;
    private final ServiceLog log;
    final DeepLinkFetcher deepLinkFetcher;

    DeferredLinkSession(Thread worker, DeepLinkPrefs preferences, ServiceLog log, DeepLinkFetcher deepLinkFetcher) {
        this.worker = worker;
        this.preferences = preferences;
        this.log = log;
        this.deepLinkFetcher = deepLinkFetcher;
    }

    /** The stored state may only be used on the worker thread. */
    final void checkOnWorkerThread() {
        if (Thread.currentThread() != worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    final DeepLinkPrefs getPreferences() {
        return preferences;
    }

    final ServiceLog getLog() {
        return log;
    }
}
