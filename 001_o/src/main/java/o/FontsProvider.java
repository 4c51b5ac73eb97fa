package o;

import android.net.Uri;

/** The fonts a downloadable-font provider answers with (androidx's fonts contract). */
public final class FontsProvider {
    private FontsProvider() {
    }

    /** One font the provider offers: its file's URI and result code, with its weight and style. */
    public static class FontInfo extends setFitsSystemWindows.read {
        private final int weight;
        private final boolean italic;

        public FontInfo(Uri uri, int weight, boolean italic, int resultCode) {
            super(uri, resultCode);
            this.weight = weight;
            this.italic = italic;
        }

        public Uri getUri() {
            return RemoteActionCompatParcelizer();
        }

        public int getWeight() {
            return weight;
        }

        public boolean isItalic() {
            return italic;
        }
    }
}
