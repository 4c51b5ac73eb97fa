package o;

/** Holds the callback that {@link WifiStateRunnable} tells about a Wi-Fi state change. */
final class WifiStateHandler {
    Callback callback;

    interface Callback {
        void onStateChanged();
    }
}
