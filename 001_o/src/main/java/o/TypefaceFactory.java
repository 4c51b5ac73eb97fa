package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.util.LruCache;

/** Creates typefaces from font files in the app's resources and keeps the recent ones (androidx's TypefaceCompat). */
public final class TypefaceFactory {
    private static final TypefaceLoaderImpl LOADER = new TypefaceLoaderImpl();
    /** At most 16 typefaces, by package, resource id and style. */
    private static final LruCache<String, Typeface> CACHE = new LruCache<>(16);

    private TypefaceFactory() {
    }

    /** The typeface of one font file resource; null when it cannot be read. */
    public static Typeface createFromResourcesFile(Context context, Resources resources, int resourceId, String path, int style) {
        String key = resources.getResourcePackageName(resourceId) + "-" + resourceId + "-" + style;
        Typeface typeface = CACHE.get(key);
        if (typeface == null) {
            typeface = LOADER.createFromResource(context, resources, resourceId, path, style);
            if (typeface != null) {
                CACHE.put(key, typeface);
            }
        }
        return typeface;
    }
}
