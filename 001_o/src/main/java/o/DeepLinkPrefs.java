package o;

import app.PrefBoolean;
import app.PrefLong;

/**
 * The stored state of the deferred deep link retrieval: whether it is done, and how many fetches
 * were started.
 */
final class DeepLinkPrefs {
    final PrefBoolean deepLinkRetrieved;
    final PrefLong deepLinkAttempts;

    DeepLinkPrefs(PrefBoolean deepLinkRetrieved, PrefLong deepLinkAttempts) {
        this.deepLinkRetrieved = deepLinkRetrieved;
        this.deepLinkAttempts = deepLinkAttempts;
    }
}
