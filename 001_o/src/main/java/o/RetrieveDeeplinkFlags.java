package o;

/**
 * Whether the deferred deep link is taken from the browser (read through RetrieveDeeplinkFeature).
 */
public interface RetrieveDeeplinkFlags {
    boolean retrieveDeeplinkFromBow();
}
