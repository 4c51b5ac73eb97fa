package o;

import android.content.Context;

/**
 * Hands out the application context: the running {@link IxlabexAgentApplication}.
 */
public final class ContextProvider {

    public static Context getContext() {
        return IxlabexAgentApplication.getInstance();
    }

    public static Context get() {
        return getContext();
    }

    public static Context write() {
        return getContext();
    }
}
