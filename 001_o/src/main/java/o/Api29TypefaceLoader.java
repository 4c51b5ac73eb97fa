package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.graphics.TypefaceCompatApi29Impl;

/**
 * The font loader from API 29 on, which builds typefaces with the platform's public font API:
 * hands on to androidx core's TypefaceCompatApi29Impl.
 */
class Api29TypefaceLoader extends TypefaceLoaderImpl {
    private final TypefaceCompatApi29Impl loader = new TypefaceCompatApi29Impl();

    @Override
    public Typeface loadFromProvider(Context context, CancellationSignal cancellationSignal, FontsProvider.FontInfo[] fonts, int style) {
        return loader.createFromFontInfo(context, cancellationSignal, Api21TypefaceLoader.toCompat(fonts), style);
    }

    /** One typeface over all of the family's files; style picks the closest weight and slant. */
    @Override
    public Typeface loadFromResources(Context context, FontResources.FamilyEntry family, Resources resources, int style) {
        FontResources.FileEntry[] entries = family.getEntries();
        FontResourcesParserCompat.FontFileResourceEntry[] files = new FontResourcesParserCompat.FontFileResourceEntry[entries.length];
        for (int i = 0; i < entries.length; i++) {
            files[i] = new FontResourcesParserCompat.FontFileResourceEntry(entries[i].getPath(), entries[i].getWeight(), entries[i].isItalic(), null, 0, entries[i].getResourceId());
        }
        return loader.createFromFontFamilyFilesResourceEntry(context, new FontResourcesParserCompat.FontFamilyFilesResourceEntry(files), resources, style);
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        return loader.createFromResourcesFontFile(context, resources, resourceId, path, style);
    }
}
