package o;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx ContextCompat, here also kept as an instance bound to one context. */
public class ContextHelper extends ContextCompat {

    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
