package o;

import android.content.Context;

/** Loads the Android-8 vendor managers from their dex by simple name (see DexLoader). */
public class ReflectionLoader extends DexLoader {
    public ReflectionLoader(Context context, String dexName, String packageName) {
        super(context, dexName, packageName);
    }

    public Class<?> findClass(String simpleName) throws ClassNotFoundException {
        return loadClass(simpleName);
    }
}
