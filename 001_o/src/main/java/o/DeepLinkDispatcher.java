package o;

import android.net.Uri;

/**
 * Hands a retrieved deferred deep link on (ShortcutItem$1 runs it later on another thread).
 */
interface DeepLinkDispatcher {
    void dispatch(boolean firstCall, Uri uri, String source, String campaign);
}
