package agent;

import android.content.Context;

/** Another name the callers use for {@link o.ColorHelper}. */
public class ColorLoader extends o.ColorHelper {

    public static int loadColor(Context context, int id) {
        return getColor(context, id);
    }
}
