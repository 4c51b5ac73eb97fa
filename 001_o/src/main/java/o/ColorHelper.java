package o;

import android.content.Context;
import android.os.Build;

/** Colour lookup that works on every API level (androidx ContextCompat.getColor). */
public class ColorHelper {

    @SuppressWarnings("deprecation")
    public static int getColor(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 23) {
            return context.getColor(id);
        }
        return context.getResources().getColor(id);
    }
}
