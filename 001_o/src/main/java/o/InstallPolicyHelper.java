package o;

import agent.InstallApkCommand;

/** Restores the install restrictions that the stored policy asks for. */
public final class InstallPolicyHelper {

    private InstallPolicyHelper() {
    }

    /** Closes unknown sources (and app installs) again unless the policy allows them. */
    public static void applyUnknownSourcesPolicy() {
        InstallApkCommand.applyInstallRestrictions();
    }
}
