package o;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.Log;

/** Warns when a compat widget is inflated under a theme that lacks the compat theme attributes. */
public final class ThemeCheck {
    private static final String TAG = "ThemeUtils";

    private ThemeCheck() {
    }

    public static void verify(Context context) {
        TypedArray a = context.obtainStyledAttributes(eu.ixlabex.mdmagentoem.R.styleable.AppCompatTheme);
        try {
            if (!a.hasValue(eu.ixlabex.mdmagentoem.R.styleable.AppCompatTheme_windowActionBar)) {
                Log.e(TAG, "This widget can only be used with a Theme.AppCompat theme (or descendant).");
            }
        } finally {
            a.recycle();
        }
    }
}
