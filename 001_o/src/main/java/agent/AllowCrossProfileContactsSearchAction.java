/*
 * Controls whether contacts in a managed profile can be searched from the other profile, using
 * DevicePolicyManager.setCrossProfileContactsSearchDisabled. The naming is inverted relative to
 * the platform call: enable turns the disable flag on and disable turns it off. Both report
 * completion through finish afterwards. enableFallback reuses enable, and apply hands the work to
 * R.write only on Android N and later.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AllowCrossProfileContactsSearchAction extends RestrictionAction implements OutcomeRule {

    public AllowCrossProfileContactsSearchAction(@Nullable Boolean restricted) {
        super(restricted);
    }

    @Override
    public boolean isEnabledByDefault() {
        return false;
    }

    @Override
    public void enableFallback(@NonNull Context context, @NonNull DevicePolicyManager dpm, @NonNull ComponentName admin) {
        enable(context, dpm, admin);
    }

    @Override
    public boolean isSystemWide() {
        return false;
    }

    @Override
    public boolean isProfileOwnerOnly() {
        return false;
    }

    @Override
    public void enable(@NonNull Context context, @NonNull DevicePolicyManager dpm, @NonNull ComponentName admin) {
        // Passing true blocks cross-profile contacts search. Enabling this action therefore means
        // restricting, which matches isRestricted returning true.
        dpm.setCrossProfileContactsSearchDisabled(admin, true);
        finish(context, false, null);
    }

    @Override
    public void disable(@NonNull Context context, @NonNull DevicePolicyManager dpm, @NonNull ComponentName admin) {
        dpm.setCrossProfileContactsSearchDisabled(admin, false);
        finish(context, false, null);
    }

    @Override
    public void apply(@NonNull Context context, @NonNull DevicePolicyManager dpm, @NonNull ComponentName admin) {
        // setCrossProfileContactsSearchDisabled exists only from Android N onwards, so older
        // devices go straight to finish without calling it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            androidx.activity.R.write(this, context, dpm, admin);
        } else {
            finish(context, false, null);
        }
    }

    @Override
    public boolean isRestricted() {
        return true;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public String getName() {
        return "allowCrossProfileContactsSearch";
    }

    @Override
    public void execute(@NonNull Context context) {
        androidx.activity.R.RemoteActionCompatParcelizer(this, context);
    }
}
