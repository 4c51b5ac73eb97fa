/*
 * Sets or clears the Android user restriction that blocks installing apps from unknown sources,
 * using DevicePolicyManager on behalf of an admin component. allow clears the restriction and
 * disallow adds it, and each then calls notifyState with false and null. applyDefault runs
 * disallow, so the default state blocks unknown sources. apply and refresh hand off to static
 * helpers on R. The rule uses the key "allowUnknownSources" and reports itself as supported,
 * visible, editable, a user restriction and not needing a reboot.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

public final class AllowUnknownSourcesRule extends BooleanPolicyRule implements PolicyRule
{
    public AllowUnknownSourcesRule(Boolean bool)
    {
        super(bool);
    }

    @Override
    public final void allow(
            Context context,
            DevicePolicyManager manager,
            ComponentName admin
    ) {
        // The same restriction key is used by disallow, so allow and disallow undo each other.
        manager.clearUserRestriction(admin, "no_install_unknown_sources");
        notifyState(context, false, null);
    }

    @Override
    public final void disallow(
            Context context,
            DevicePolicyManager manager,
            ComponentName admin
    ) {
        manager.addUserRestriction(admin, "no_install_unknown_sources");
        notifyState(context, false, null);
    }

    @Override
    public final void applyDefault(
            Context context,
            DevicePolicyManager manager,
            ComponentName admin
    ) {
        // Falling back to disallow makes the blocked state the default.
        disallow(context, manager, admin);
    }

    @Override
    public final boolean isUserRestriction() {
        return true;
    }

    @Override
    public final void apply(
            Context context,
            DevicePolicyManager manager,
            ComponentName admin
    ) {
        androidx.activity.R.write(this, context, manager, admin);
    }

    @Override
    public final boolean isSupported() {
        return true;
    }

    @Override
    public final boolean requiresReboot() {
        return false;
    }

    @Override
    public final String getKey() {
        return "allowUnknownSources";
    }

    @Override
    public final void refresh(
            Context context
    ) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final boolean isEditable() {
        return true;
    }
}
