/*
 * Stores a restriction name and a flag, and on apply hands both to a new PolicyRestriction to set
 * that restriction on or off.
 */
package agent;

import app.Checks;

@o.ClassMetadata
public final class RestrictionUpdater {
    private final boolean enabled;
    private final String restrictionName;

    public RestrictionUpdater(String restriction, boolean enabled) {
        Checks.requireParameter((Object) restriction, "restriction");
        this.restrictionName = restriction;
        this.enabled = enabled;
    }

    /**
     * Each call builds a fresh PolicyRestriction, so repeated calls reapply the same setting.
     */
    public final void apply() {
        if (this.enabled) {
            new PolicyRestriction(this.restrictionName, true).apply();
        } else {
            new PolicyRestriction(this.restrictionName, false).apply();
        }
    }
}
