package o;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

/** Font requests to a font provider; the caller hears the answer through a {@link Callback}. */
public final class FontRequests {
    private FontRequests() {
    }

    /**
     * Asks the font provider of request for the font of style (androidx core's
     * FontsContractCompat.requestFont). A blocking fetch waits up to timeout ms and returns the
     * typeface; otherwise the answer goes to callback on handler's thread and null is returned
     * unless the font is already cached.
     */
    public static Typeface requestFont(Context context, FontRequest request, int style, boolean blocking, int timeout, Handler handler, final Callback callback) {
        return FontsContractCompat.requestFont(context, request, style, blocking, timeout, handler, new FontsContractCompat.FontRequestCallback() {
            @Override
            public void onTypefaceRetrieved(Typeface typeface) {
                callback.onTypefaceRetrieved(typeface);
            }

            @Override
            public void onTypefaceRequestFailed(int reason) {
                callback.onTypefaceRequestFailed(reason);
            }
        });
    }

    /** Told the typeface, or the provider's failure code (see {@link FontCallbackDispatcher}). */
    public interface Callback {
        void onTypefaceRetrieved(Typeface typeface);

        void onTypefaceRequestFailed(int reason);
    }
}
