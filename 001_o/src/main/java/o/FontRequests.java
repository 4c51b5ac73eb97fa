package o;

import android.graphics.Typeface;

/** Font requests to a font provider; the caller hears the answer through a {@link Callback}. */
public final class FontRequests {
    private FontRequests() {
    }

    /** Told the typeface, or the provider's failure code (see {@link FontCallbackDispatcher}). */
    public interface Callback {
        void onTypefaceRetrieved(Typeface typeface);

        void onTypefaceRequestFailed(int reason);
    }
}
