/*
 * Loads typefaces from font resources, named system families or font files through one loader
 * chosen by platform version, and keeps results in a cache keyed by resource package, id and
 * style. findFont and the resource and font-request paths of loadFont put non-null results into
 * the cache, and getCachedFont only finds a typeface after one of them has loaded the same
 * resource and style.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.os.CancellationSignal;
import android.os.Handler;

public class TypefaceLoader {
    private static TypefaceLoaderImpl loader;
    private static final TypefaceCache<String, Typeface> cache;

    static {
        if (Build.VERSION.SDK_INT >= 29) {
            TypefaceLoader.loader = new Api29TypefaceLoader();
        }
        else if (Build.VERSION.SDK_INT >= 28) {
            TypefaceLoader.loader = new Api28TypefaceLoader();
        }
        else if (Build.VERSION.SDK_INT >= 26) {
            TypefaceLoader.loader = new Api26TypefaceLoader();
        }
        else if (Build.VERSION.SDK_INT >= 24 && Api24TypefaceLoader.isSupported()) {
            TypefaceLoader.loader = new Api24TypefaceLoader();
        }
        else if (Build.VERSION.SDK_INT >= 21) {
            TypefaceLoader.loader = new Api21TypefaceLoader();
        }
        else {
            TypefaceLoader.loader = new TypefaceLoaderImpl();
        }
        cache = new TypefaceCache<String, Typeface>(16);
    }

    public static Typeface getCachedFont(final Resources resources, final int resourceId, final int style) {
        return TypefaceLoader.cache.get(createKey(resources, resourceId, style));
    }

    /**
     * Joins package name, id and style with dashes, e.g. package app, id 2131230720, style 1 gives
     * "app-2131230720-1", so each style of a resource caches separately.
     */
    private static String createKey(final Resources resources, final int resourceId, final int style) {
        return resources.getResourcePackageName(resourceId) + "-" + resourceId + "-" + style;
    }

    /**
     * Null or empty names return null at once; a created typeface equal to the default is also
     * treated as not found.
     */
    private static Typeface createFromName(final String familyName) {
        if (familyName != null && !familyName.isEmpty()) {
            final Typeface typeface = Typeface.create(familyName, 0);
            final Typeface defaultTypeface = Typeface.create(Typeface.DEFAULT, 0);
            if (typeface != null && !typeface.equals(defaultTypeface)) {
                return typeface;
            }
        }
        return null;
    }

    public static Typeface loadFont(final Context context, final FontResources.ResourceEntry fontRequest, final Resources resources, final int resourceId, final int style, final FontCallbacks.Callback callback, final Handler handler, final boolean applyRequestSettings) {
        Typeface typeface;
        // Provider entries first try a system family of the same name; a hit is reported and
        // returned without being cached.
        if (fontRequest instanceof FontResources.ProviderEntry) {
            final FontResources.ProviderEntry provider = (FontResources.ProviderEntry)fontRequest;
            typeface = createFromName(provider.getName());
            if (typeface != null) {
                if (callback != null) {
                    callback.onSuccess(typeface, handler);
                }
                return typeface;
            }
            // With applyRequestSettings the flag argument is whether the provider's result code is
            // 0 and the timeout is the provider's; without it the flag is whether no callback was
            // given and the timeout is -1.
            typeface = FontRequests.requestFont(context, provider.getFiles(), style, applyRequestSettings ? (provider.getResultCode() == 0) : (callback == null), applyRequestSettings ? provider.getTimeout() : -1, FontCallbacks.Callback.wrapHandler(handler), new CallbackReceiver(callback));
        }
        else {
            // Any entry that is not a provider entry is cast to FamilyEntry, so another entry type
            // throws ClassCastException here.
            typeface = TypefaceLoader.loader.loadFromResources(context, (FontResources.FamilyEntry)fontRequest, resources, style);
            if (callback != null) {
                if (typeface != null) {
                    callback.onSuccess(typeface, handler);
                }
                else {
                    callback.onError(-3, handler);
                }
            }
        }
        if (typeface != null) {
            TypefaceLoader.cache.put(createKey(resources, resourceId, style), typeface);
        }
        return typeface;
    }

    public static Typeface findFont(final Context context, final Resources resources, final int resourceId, final String path, final int style) {
        final Typeface typeface = TypefaceLoader.loader.createFromResource(context, resources, resourceId, path, style);
        if (typeface != null) {
            TypefaceLoader.cache.put(createKey(resources, resourceId, style), typeface);
        }
        return typeface;
    }

    public static Typeface createFromFiles(final Context context, final CancellationSignal cancellationSignal, final FontsProvider.FontInfo[] fonts, final int style) {
        return TypefaceLoader.loader.loadFromProvider(context, cancellationSignal, fonts, style);
    }

    /**
     * Rebuilds a typeface at another style from the family entry the loader recorded for it, or
     * returns null when it has none.
     */
    private static Typeface createFromTypefaceFallback(final Context context, final Typeface typeface, final int style) {
        final FontResources.FamilyEntry entry = TypefaceLoader.loader.getCachedEntry(typeface);
        if (entry == null) {
            return null;
        }
        return TypefaceLoader.loader.loadFromResources(context, entry, context.getResources(), style);
    }

    public static Typeface create(final Context context, final Typeface typeface, final int style) {
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null");
        }
        // Below API 21 the style is applied by reloading the recorded family entry; otherwise, or
        // without an entry, Typeface.create derives it.
        if (Build.VERSION.SDK_INT < 21) {
            final Typeface fallback = createFromTypefaceFallback(context, typeface, style);
            if (fallback != null) {
                return fallback;
            }
        }
        return Typeface.create(typeface, style);
    }

    /**
     * Forwards font request results to a FontCallbacks callback, dropping them when that callback
     * is null.
     */
    public static class CallbackReceiver implements FontRequests.Callback
    {
        private FontCallbacks.Callback callback;

        public CallbackReceiver(final FontCallbacks.Callback callback) {
            this.callback = callback;
        }

        @Override
        public void onTypefaceRetrieved(final Typeface typeface) {
            if (this.callback != null) {
                this.callback.onFontRetrieved(typeface);
            }
        }

        @Override
        public void onTypefaceRequestFailed(final int reason) {
            if (this.callback != null) {
                this.callback.onFontRetrievalFailed(reason);
            }
        }
    }
}
