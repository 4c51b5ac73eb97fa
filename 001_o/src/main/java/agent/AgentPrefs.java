package agent;

import android.content.Context;

/** Another name the callers use for {@link o.PrefsHelper}. */
public class AgentPrefs extends o.PrefsHelper {

    /** Where the agent's preferences are read. */
    public static final class Scope {

        private Scope() {
        }

        /** The context the preferences are read through. */
        public static final class ContextHolder {
            public final Context context;

            public ContextHolder(Context context) {
                this.context = context;
            }
        }
    }
}
