package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * Base of the user-restriction rules that apply their value themselves (applyValue), restrict by
 * default, and, under a profile owner, may target the parent profile. It answers
 * {@link RestrictionRule} by handing on to these methods.
 */
public abstract class BaseRestriction extends BooleanPolicy implements RestrictionRule {
    protected BaseRestriction(Boolean value) {
        super(value);
    }

    public abstract void applyValue(Context context, DevicePolicyManager manager, ComponentName admin);

    public abstract String getKey();

    public abstract boolean isSupported();

    public abstract boolean usesParentProfile();

    public abstract boolean isExperimental();

    public abstract boolean isHidden();

    public abstract void refresh(Context context);

    public void notifyResult(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

    @Override
    public String policyName() {
        return getKey();
    }

    @Override
    public void apply(Context context, DevicePolicyManager manager, ComponentName admin) {
        applyValue(context, manager, admin);
    }

    @Override
    public boolean hasCustomCheck() {
        return false;
    }

    @Override
    public boolean needsRestart() {
        return false;
    }

    @Override
    public String policyKey() {
        return getKey();
    }

    @Override
    public void execute(Context context) {
        refresh(context);
    }

    @Override
    public boolean isAvailable() {
        return isSupported();
    }

    /** A profile owner applies it too (to the parent profile where the rule says so). */
    @Override
    public boolean appliesToUser() {
        return true;
    }
}
