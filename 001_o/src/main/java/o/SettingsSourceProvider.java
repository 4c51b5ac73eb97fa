package o;

import android.content.Context;

/** Where the lock settings the agent was given are read from: the running application. */
public final class SettingsSourceProvider {
    private SettingsSourceProvider() {
    }

    public static Context get() {
        return ContextProvider.get();
    }
}
