package agent;

import java.util.Locale;

/** Reads the server's OS update policy name ("Automatic", "OS_UPDATE_POLICY_WINDOWED" ...), any case. */
public final class OsUpdatePolicyParser {
    private OsUpdatePolicyParser() {
    }

    /** Null for a missing or unknown name. */
    public static OsUpdatePolicy parse(String name) {
        if (name == null) {
            return null;
        }
        String upper = name.toUpperCase(Locale.ROOT);
        for (OsUpdatePolicy policy : OsUpdatePolicy.values()) {
            String key = policy.name().toUpperCase(Locale.ROOT);
            if (upper.equals(key) || upper.endsWith("_" + key)) {
                return policy;
            }
        }
        return null;
    }
}
