package o;

import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.content.res.ResourcesCompat;

/** Callbacks of a font resource load (androidx core's ResourcesCompat.FontCallback). */
public final class FontCallbacks {
    private FontCallbacks() {
    }

    /** Told the loaded typeface or the failure reason, on the given handler's thread. */
    public abstract static class Callback extends ResourcesCompat.FontCallback {
        /** Posts onFontRetrieved(typeface) to the handler, or to the main thread when it is null. */
        public final void onSuccess(Typeface typeface, Handler handler) {
            callbackSuccessAsync(typeface, handler);
        }

        /** Posts onFontRetrievalFailed(reason) to the handler, or to the main thread when it is null. */
        public final void onError(int reason, Handler handler) {
            callbackFailAsync(reason, handler);
        }

        /** The handler itself, or one on the main looper when it is null. */
        public static Handler wrapHandler(Handler handler) {
            return getHandler(handler);
        }
    }
}
