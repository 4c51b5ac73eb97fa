package o;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.CancellationSignal;

import androidx.core.graphics.TypefaceCompat;
import androidx.core.provider.FontsContractCompat;

/**
 * The font loader from API 21 on (androidx core's TypefaceCompatApi21Impl). It hands provider fonts
 * and font resource files on to androidx core's TypefaceCompat, which holds the platform loader of
 * the running API level: Api21, Api24 where the platform's hidden font-family methods exist, Api26
 * or Api28.
 */
class Api21TypefaceLoader extends TypefaceLoaderImpl {
    @Override
    public Typeface loadFromProvider(Context context, CancellationSignal cancellationSignal, FontsProvider.FontInfo[] fonts, int style) {
        return TypefaceCompat.createFromFontInfo(context, cancellationSignal, toCompat(fonts), style);
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int resourceId, String path, int style) {
        return TypefaceCompat.createFromResourcesFontFile(context, resources, resourceId, path, style);
    }

    /** The provider's fonts as androidx core's font infos (each at index 0 of its file). */
    static FontsContractCompat.FontInfo[] toCompat(FontsProvider.FontInfo[] fonts) {
        FontsContractCompat.FontInfo[] infos = new FontsContractCompat.FontInfo[fonts.length];
        for (int i = 0; i < fonts.length; i++) {
            infos[i] = new FontsContractCompat.FontInfo(fonts[i].getUri(), 0, fonts[i].getWeight(), fonts[i].isItalic(), fonts[i].read());
        }
        return infos;
    }
}
