package o;

import android.net.Uri;

/** The fonts a font provider answers with (see {@link FontFileUtils#buildFontMap}). */
public final class setFitsSystemWindows {
    private setFitsSystemWindows() {
    }

    /** One font: its file's URI and the provider's result code (0 when found). */
    public static class read {
        private final Uri uri;
        private final int resultCode;

        public read(Uri uri, int resultCode) {
            this.uri = uri;
            this.resultCode = resultCode;
        }

        public int read() {
            return resultCode;
        }

        public Uri RemoteActionCompatParcelizer() {
            return uri;
        }
    }
}
