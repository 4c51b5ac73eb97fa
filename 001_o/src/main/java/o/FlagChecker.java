/*
 * Answers whether a named flag is on. Debug builds treat every flag as on, and other builds look
 * the name up in the shared FlagRegistry store; the build type is fixed when the checker is
 * constructed.
 */
package o;

import app.Checks;

public final class FlagChecker {
    private final boolean enabled;

    public FlagChecker(BuildInfo buildInfo) {
        Checks.checkNotNull(buildInfo, "BuildInfo must be non-null");
        this.enabled = !buildInfo.isDebugBuild();
    }

    public final boolean isEnabled(String flagName) {
        Checks.checkNotNull(flagName, "flagName must not be null");
        if (this.enabled) {
            return ((FlagStore<String, String>) FlagRegistry.STORE.get()).contains(flagName);
        }
        return true;
    }
}
