package o;

import android.content.Context;

/** Holder of the loader for the OEM Android-9 SDK dex (see o.DexLoader). */
public final class DexLoaders {
    private DexLoaders() {
    }

    public static class DexLoader extends o.DexLoader {
        public DexLoader(Context context, String dexName, String packageName) {
            super(context, dexName, packageName);
        }
    }
}
