package o;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.util.List;

/**
 * The font loader of API 24 and 25 (androidx core's TypefaceCompatApi24Impl), which builds font
 * families from font buffers through the platform's hidden FontFamily class.
 */
class Api24TypefaceLoader extends Api21TypefaceLoader {
    private static final String TAG = "TypefaceCompatApi24Impl";

    /**
     * Whether the platform has FontFamily.addFontWeightStyle(ByteBuffer, int, List, int, boolean)
     * and Typeface.createFromFamiliesWithDefault(FontFamily[]); without them the API 21 loader is used.
     */
    static boolean isSupported() {
        try {
            Class<?> fontFamily = Class.forName("android.graphics.FontFamily");
            fontFamily.getConstructor();
            fontFamily.getMethod("addFontWeightStyle", ByteBuffer.class, Integer.TYPE, List.class, Integer.TYPE, Boolean.TYPE);
            Typeface.class.getMethod("createFromFamiliesWithDefault", Array.newInstance(fontFamily, 1).getClass());
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.w(TAG, "Unable to collect necessary private methods. Fallback to legacy implementation.", e);
            return false;
        }
    }
}
