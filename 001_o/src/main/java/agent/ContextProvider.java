package agent;

import android.content.Context;

/** Another name the callers use for {@link o.ContextProvider}. */
public final class ContextProvider {

    public static Context get() {
        return o.ContextProvider.getContext();
    }

    public static Context getContext() {
        return o.ContextProvider.getContext();
    }
}
