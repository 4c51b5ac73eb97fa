/*
 * Abstract source that subclasses fill with a list of policy items.
 */
package o;

import java.util.List;

public abstract class AdvancedRestrictionPolicy {
    public abstract List<PolicyItem> getPolicies();
}
