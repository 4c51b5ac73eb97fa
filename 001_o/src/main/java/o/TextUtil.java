package o;

import android.text.TextUtils;

/** Small text helpers. */
public final class TextUtil {

    /** value when test is not empty, otherwise fallback. */
    public static String choose(String test, String value, String fallback) {
        return TextUtils.isEmpty(test) ? fallback : value;
    }
}
