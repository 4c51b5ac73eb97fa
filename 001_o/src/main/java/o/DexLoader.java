package o;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import dalvik.system.DexClassLoader;

/**
 * Loads the TV-board vendor's client classes from one of its dex payloads
 * (ktc_android_8_touchview.dex, ktc_android_8_kindermann.dex, ktc_android_9.dex,
 * ktc_android_9_oem.dex) by simple name within one package. A dex shipped in the app's assets is
 * copied to the code cache and opened with its own class loader; without one the classes come from
 * the app's own class path, where the build links them. A dex is opened once per process: its copy
 * is read-only, so a later process replaces the copy rather than writing into it.
 */
public class DexLoader {
    private static final Map<String, ClassLoader> OPENED = new HashMap<>();

    private final ClassLoader classLoader;
    private final String packageName;

    public DexLoader(Context context, String dexName, String packageName) {
        this.packageName = packageName;
        this.classLoader = openDex(context, dexName);
    }

    public Class<?> loadClass(String simpleName) throws ClassNotFoundException {
        return classLoader.loadClass(packageName + "." + simpleName);
    }

    private static synchronized ClassLoader openDex(Context context, String dexName) {
        ClassLoader opened = OPENED.get(dexName);
        if (opened != null) {
            return opened;
        }
        ClassLoader appLoader = DexLoader.class.getClassLoader();
        File dir = new File(context.getCodeCacheDir(), "vendor");
        File dex = new File(dir, dexName);
        try (InputStream in = context.getAssets().open(dexName)) {
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return appLoader;
            }
            dex.delete();
            try (OutputStream out = new FileOutputStream(dex)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            // Android 14 refuses to load a writable dex file.
            dex.setReadOnly();
            opened = new DexClassLoader(dex.getPath(), dir.getPath(), null, appLoader);
            OPENED.put(dexName, opened);
            return opened;
        } catch (IOException e) {
            return appLoader;
        }
    }

    /** The loader for the TouchView settings dex. */
    public static class PackageClassLoader extends DexLoader {
        public PackageClassLoader(Context context, String dexName, String packageName) {
            super(context, dexName, packageName);
        }
    }
}
