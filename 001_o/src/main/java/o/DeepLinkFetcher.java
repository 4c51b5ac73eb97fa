package o;

/**
 * Starts one request for the app's deferred deep link; the answer goes to a {@link DeepLinkDispatcher}.
 */
interface DeepLinkFetcher {
    void fetch();
}
