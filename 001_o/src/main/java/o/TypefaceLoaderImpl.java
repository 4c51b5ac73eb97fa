/*
 * Loads a Typeface from a font provider or from app resources. It first picks the best style
 * match, then writes the font bytes to a temporary file and creates the Typeface from that file.
 * findBestMatch scores candidates through the small Scorer interface, which adapts both font entry
 * types. Typefaces loaded from resources are remembered in a concurrent map keyed by the
 * Typeface's native handle, read through reflection, so getCachedEntry can later map a Typeface
 * back to its family.
 */
package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;

class TypefaceLoaderImpl {
    /**
     * Keys are handles from getNativeInstance; a handle of 0 is never stored or looked up.
     */
    private java.util.concurrent.ConcurrentHashMap<Long, FontResources.FamilyEntry> cache = new java.util.concurrent.ConcurrentHashMap<>();

    /**
     * Lets findBestMatch score any font type by its weight and its italic flag.
     */
    interface Scorer<T> {
        int getWeight(T t);

        boolean isItalic(T t);
    }

    /**
     * Returns null when no temp file can be made, the copy fails, or font creation throws a
     * RuntimeException; once a temp file exists, it is deleted on every path.
     */
    protected Typeface createFromStream(Context context, InputStream inputStream) {
        File file = FontFileUtils.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            boolean copied = FontFileUtils.copyStreamToFile(file, inputStream);
            if (!copied) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(file.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Style bit 0 selects a target weight of 700 instead of 400, and bit 1 asks for italic. The
     * lowest score wins and ties keep the earliest entry; an empty array gives null. For i = 1
     * (700, upright), weight 600 italic scores 201 and weight 400 upright scores 600, so the first
     * wins.
     */
    private static <T> T findBestMatch(T[] tArr, int i, final Scorer<T> scorer) {
        int i2 = (i & 1) == 0 ? 400 : 700;
        boolean z = (i & 2) != 0;
        int i3 = Integer.MAX_VALUE;
        T t = null;
        for (T t2 : tArr) {
            // Weight distance counts double; a style mismatch adds one.
            int score = (Math.abs(scorer.getWeight(t2) - i2) << 1) + (scorer.isItalic(t2) == z ? 0 : 1);
            if (t == null || i3 > score) {
                t = t2;
                i3 = score;
            }
        }
        return t;
    }

    protected FontsProvider.FontInfo findBestFont(FontsProvider.FontInfo[] fonts, int i) {
        return (FontsProvider.FontInfo) findBestMatch(fonts, i, new Scorer<FontsProvider.FontInfo>() {
            @Override
            public int getWeight(FontsProvider.FontInfo font) {
                return font.getWeight();
            }

            @Override
            public boolean isItalic(FontsProvider.FontInfo font) {
                return font.isItalic();
            }
        });
    }

    /**
     * Returns null for an empty list, and an IOException while opening or reading also gives null.
     * The stream is closed on every path, including errors that are rethrown.
     */
    public Typeface loadFromProvider(Context context, CancellationSignal cancellationSignal, FontsProvider.FontInfo[] fonts, int i) {
        int length = fonts.length;
        Typeface typeface = null;
        if (length <= 0) {
            return null;
        }
        FontsProvider.FontInfo font = findBestFont(fonts, i);
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(font.getUri());
            typeface = createFromStream(context, inputStream);
        } catch (IOException e) {
        } catch (Throwable th) {
            FontFileUtils.closeQuietly(inputStream);
            throw th;
        }
        FontFileUtils.closeQuietly(inputStream);
        return typeface;
    }

    /**
     * Adapts resource file entries to the scorer so that they use the same ranking as provider
     * fonts.
     */
    private FontResources.FileEntry findBestSetting(FontResources.FamilyEntry family, int i) {
        return (FontResources.FileEntry) findBestMatch(family.getEntries(), i, new Scorer<FontResources.FileEntry>() {
            @Override
            public int getWeight(FontResources.FileEntry entry) {
                return entry.getWeight();
            }

            @Override
            public boolean isItalic(FontResources.FileEntry entry) {
                return entry.isItalic();
            }
        });
    }

    /**
     * Returns null when the family has no entries. Otherwise the chosen entry's resource id and
     * path go to TypefaceLoader.findFont, and the result is cached against this family.
     */
    public Typeface loadFromResources(Context context, FontResources.FamilyEntry family, Resources resources, int i) {
        FontResources.FileEntry entry = findBestSetting(family, i);
        if (entry == null) {
            return null;
        }
        Typeface typeface = TypefaceLoader.findFont(context, resources, entry.getResourceId(), entry.getPath(), i);
        cacheTypeface(typeface, family);
        return typeface;
    }

    /**
     * Follows the same temp-file steps as createFromStream but copies from resource id i; str and
     * i2 are not used here.
     */
    public Typeface createFromResource(Context context, Resources resources, int i, String str, int i2) {
        File file = FontFileUtils.createTempFile(context);
        if (file == null) {
            return null;
        }
        try {
            boolean copied = FontFileUtils.copyResourceToFile(file, resources, i);
            if (!copied) {
                return null;
            }
            Typeface createFromFile = Typeface.createFromFile(file.getPath());
            return createFromFile;
        } catch (RuntimeException e) {
            return null;
        } finally {
            file.delete();
        }
    }

    /**
     * Reads the private native_instance field by reflection; a null typeface, a missing field or
     * refused access all give 0, which callers treat as having no key.
     */
    private static long getNativeInstance(Typeface typeface) {
        if (typeface == null) {
            return 0;
        }
        try {
            Field declaredField = Typeface.class.getDeclaredField("native_instance");
            declaredField.setAccessible(true);
            return ((Number) declaredField.get(typeface)).longValue();
        } catch (NoSuchFieldException e) {
            return 0;
        } catch (IllegalAccessException e2) {
            return 0;
        }
    }

    /**
     * Returns null when no handle can be read or when loadFromResources never cached this
     * Typeface.
     */
    FontResources.FamilyEntry getCachedEntry(Typeface typeface) {
        long nativeInstance = getNativeInstance(typeface);
        if (nativeInstance == 0) {
            return null;
        }
        return (FontResources.FamilyEntry) this.cache.get(Long.valueOf(nativeInstance));
    }

    /**
     * Skips caching when the handle is 0, which includes a null typeface.
     */
    private void cacheTypeface(Typeface typeface, FontResources.FamilyEntry family) {
        long nativeInstance = getNativeInstance(typeface);
        if (nativeInstance != 0) {
            this.cache.put(Long.valueOf(nativeInstance), family);
        }
    }
}
