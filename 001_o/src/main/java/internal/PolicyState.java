package internal;

import android.content.Context;

/** A policy's value as applied: null counts as not allowed. */
public final class PolicyState {
    public final Context context;
    public final boolean allowed;

    public PolicyState(Context context, Boolean value) {
        this.context = context;
        this.allowed = value != null && value;
    }
}
