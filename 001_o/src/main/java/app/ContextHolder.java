/*
 * Bundles an Android Context with a boolean flag in final fields, passing the context to
 * Checks.checkNotNull before storing it.
 */
package app;

import android.content.Context;

@ClassInfo
public final class ContextHolder {

    public final Context context;
    public final boolean enabled;

    public ContextHolder(Context context, boolean enabled) {

        Checks.checkNotNull(context, "context");
        this.context = context;
        this.enabled = enabled;
    }

}
