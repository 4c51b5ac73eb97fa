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

    public abstract String getKey();

    public abstract void refresh(Context context);

    // The rules name their handlers in one of two ways; each pair hands on to the other, so a
    // rule overrides one of each pair.

    /** Applies the value (androidx.activity.R.write picks allow, restrict or the default). */
    public void applyValue(Context context, DevicePolicyManager manager, ComponentName admin) {
        onPolicyChanged(context, manager, admin);
    }

    public void onPolicyChanged(Context context, DevicePolicyManager manager, ComponentName admin) {
        applyValue(context, manager, admin);
    }

    @Override
    public void allow(Context context, DevicePolicyManager manager, ComponentName admin) {
        onClear(context, manager, admin);
    }

    public void onClear(Context context, DevicePolicyManager manager, ComponentName admin) {
        allow(context, manager, admin);
    }

    @Override
    public void restrict(Context context, DevicePolicyManager manager, ComponentName admin) {
        onApply(context, manager, admin);
    }

    public void onApply(Context context, DevicePolicyManager manager, ComponentName admin) {
        restrict(context, manager, admin);
    }

    @Override
    public void applyDefault(Context context, DevicePolicyManager manager, ComponentName admin) {
        onDisable(context, manager, admin);
    }

    public void onDisable(Context context, DevicePolicyManager manager, ComponentName admin) {
        applyDefault(context, manager, admin);
    }

    public boolean isSupported() {
        return true;
    }

    public boolean usesParentProfile() {
        return false;
    }

    public boolean isExperimental() {
        return false;
    }

    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isInverted() {
        return false;
    }

    public boolean isEnabledByDefault() {
        return false;
    }

    public boolean isVisibleToUser() {
        return true;
    }

    public boolean isUserSpecific() {
        return false;
    }

    public boolean isRequired() {
        return false;
    }

    public boolean isPersistent() {
        return true;
    }

    public void applyState(Context context, boolean failed, String message) {
        reportResult(context, failed, message);
    }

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
