package o;

import android.graphics.Typeface;

/** Fetches typefaces from a font provider; {@link Result} is one answer. */
public final class TypefaceFetcher {
    private TypefaceFetcher() {
    }

    /** A fetched typeface, with status 0, or the failure status. */
    public static final class Result {
        final Typeface typeface;
        final int status;

        public Result(Typeface typeface, int status) {
            this.typeface = typeface;
            this.status = status;
        }
    }
}
