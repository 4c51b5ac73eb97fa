package agent;

import android.content.Context;

import org.json.JSONArray;

import java.util.Arrays;

import o.PrefsHelper;

/** The keyboard package lists: the known keyboards stored on the device and the default list. */
public final class PackageLists {

    /** Common keyboard apps, the list used when no rating limit allows any keyboard. */
    private static final String[] DEFAULT_KEYBOARDS = {
            "com.google.android.inputmethod.latin",
            "com.android.inputmethod.latin",
            "com.touchtype.swiftkey",
            "com.samsung.android.honeyboard",
            "com.sec.android.inputmethod",
            "com.huawei.ohos.inputmethod",
            "com.baidu.input_huawei",
            "com.google.android.apps.inputmethod.hindi",
            "com.syntellia.fleksy.keyboard"
    };

    /** The known keyboards stored by the app-hiding payload. */
    public static JSONArray load(Context context) {
        return PrefsHelper.getJsonArray(context, "IxlabexAgentPrefs", "knownKeyboards");
    }

    public static JSONArray loadDefault() {
        return new JSONArray(Arrays.asList(DEFAULT_KEYBOARDS));
    }
}
