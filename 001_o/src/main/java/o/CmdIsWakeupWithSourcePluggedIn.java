package o;

import android.content.Context;

/** Holder of the loader for the Android-9 vendor SDK dex (see o.DexLoader). */
public final class CmdIsWakeupWithSourcePluggedIn {
    private CmdIsWakeupWithSourcePluggedIn() {
    }

    public static class DexLoader extends o.DexLoader {
        public DexLoader(Context context, String dexName, String packageName) {
            super(context, dexName, packageName);
        }
    }
}
