/*
 * Holds an optional Boolean value and lets a Visitor handle it, returning the String that
 * visit(this) produces. Two static helpers read every value of a String map or an Android Bundle
 * without storing anything. The Bundle walk goes into nested bundles only when recursive is true,
 * passing depth plus one for each level.
 */
package o;

import android.os.Bundle;
import android.os.Parcelable;

import java.util.Map;

public final class AdvancedRestrictionPolicy implements Visitable {
    /**
     * Stays null when the no-argument constructor is used.
     */
    public Boolean value;

    /**
     * An empty map leaves the loop with nothing to do.
     */
    public static void walkMap(Map<String, String> map) {
        for (String key : map.keySet()) {
            map.get(key);
        }
    }

    public AdvancedRestrictionPolicy(Boolean value) {
        this.value = value;
    }

    public AdvancedRestrictionPolicy() {
    }

    @Override // agent.Visitable
    public final String accept(Visitor visitor) {
        return visitor.visit(this);
    }

    // Reads every entry of the bundle, descending into nested bundles and bundle arrays when recursive is set.
    public static void walk(Bundle bundle, boolean recursive, int depth) {
        // A null bundle makes the call a no-op.
        if (bundle != null) {
            bundle.size();
            for (String key : bundle.keySet()) {
                if (recursive) {
                    Object entry = bundle.get(key);
                    if (entry instanceof Bundle) {
                        // Each nested level receives depth + 1, but no branch reads depth.
                        walk((Bundle) entry, recursive, depth + 1);
                    } else if (entry instanceof Parcelable[]) {
                        // Reads the same key again as an array; null or empty arrays are skipped.
                        Parcelable[] parcelableArray = bundle.getParcelableArray(key);
                        if (parcelableArray != null && parcelableArray.length > 0) {
                            for (int index = 0; index < parcelableArray.length; index++) {
                                // Only elements that are bundles are walked; other Parcelable
                                // types are skipped.
                                if (parcelableArray[index] instanceof Bundle) {
                                    walk((Bundle) parcelableArray[index], recursive, depth + 1);
                                }
                            }
                        }
                    } else {
                        if (bundle.get(key) != null) {
                            bundle.get(key);
                        }
                    }
                } else {
                    // Without recursive, nested bundles are read like any other value and are not
                    // entered.
                    if (bundle.get(key) != null) {
                        bundle.get(key);
                    }
                }
            }
        }
    }
}
