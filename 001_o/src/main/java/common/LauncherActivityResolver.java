package common;

import o.IxlabexAgentApplication;

/** The activity to open for the current setup state. */
public class LauncherActivityResolver {

    public static Class<?> getActivityClass() {
        return IxlabexAgentApplication.resolveStartClass();
    }
}
