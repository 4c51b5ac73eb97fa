package o;

import android.content.Context;

/** Holds the context the managed-configurations support works in. */
public final class DpcContextHelper {

    public final Context context;

    public DpcContextHelper(Context context) {
        this.context = context;
    }
}
