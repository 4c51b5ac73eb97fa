package androidx.activity;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.os.Build;

/**
 * Not androidx's resource class: static helpers that were merged under this name.
 */
public class R {

    /** The logging platform bundled with the app (the logging library's platform provider). */
    public static o.LogPlatform read() {
        return new o.DefaultLogPlatform();
    }

    /** Whether this provisioning action may be started now (always below API 24). */
    public static boolean MediaBrowserCompat$CustomActionResultReceiver(Context context, String provisioningAction) {
        if (Build.VERSION.SDK_INT < 24) {
            return true;
        }
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        return dpm.isProvisioningAllowed(provisioningAction);
    }

    /**
     * A finished coroutine's state as the Result its caller resumes with: a failure for an
     * exceptional completion, the value otherwise (the coroutine library's recoverResult).
     */
    public static <T> Object IconCompatParcelizer(Object state, kotlin.coroutines.Continuation<? super T> continuation) {
        return kotlinx.coroutines.CompletionStateKt.recoverResult(state, continuation);
    }

    /**
     * A TV lock rule's run: true puts the lock on, false takes it off, none leaves it; a failing
     * board call is reported as failed.
     */
    public static void IconCompatParcelizer(o.MultiUserManager rule, Context context) {
        Boolean value = rule.getValue();
        try {
            if (value == null) {
                rule.skip(context);
            } else if (value) {
                rule.allow(context);
            } else {
                rule.disallow(context);
            }
        } catch (RuntimeException e) {
            rule.reportResult(context, true, e.getMessage());
        }
    }

    /** The argument, which must not be null; the exception names it (Kotlin's parameter check). */
    public static <T> T MediaBrowserCompat$CustomActionResultReceiver(T value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
        return value;
    }

    /** A list as a sequence to map and collect (Kotlin's asSequence, merged under this name). */
    public static report.ItemSequence MediaBrowserCompat$CustomActionResultReceiver(Iterable<?> items) {
        return new report.ItemSequence(items);
    }

    /**
     * A policy rule's run: enforces it as the agent's admin when the agent holds an owner role the
     * rule applies to, and reports it as failed otherwise or when enforcing throws.
     */
    public static void RemoteActionCompatParcelizer(o.PolicyRule rule, Context context) {
        boolean deviceOwner = o.DeviceUtil.isDeviceOwner(context);
        if ((deviceOwner && rule.appliesToDeviceOwner()) || (!deviceOwner && o.DeviceUtil.isProfileOwner(context) && rule.appliesToProfileOwner())) {
            try {
                rule.enforce(context, o.DeviceState.getDevicePolicyManager(), o.DeviceState.getAdminComponent());
            } catch (Exception e) {
                rule.report(context, true, e.getMessage());
            }
            return;
        }
        rule.report(context, true, "not supported in this management mode");
    }

    /**
     * A policy rule's result, to the restriction queue (PayloadRestrictionSender counts the
     * answers): ERROR and, for the failed names, RESTRICTION_NAME.
     */
    public static void write(o.PolicyRule rule, Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("PolicyRule", rule.getKey() + " failed: " + message);
        }
        android.content.Intent intent = new android.content.Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", rule.getKey());
        context.sendBroadcast(intent);
    }

    /** The same result for a {@link core.Policy}. */
    public static void write(core.Policy policy, Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("PolicyRule", policy.getKey() + " failed: " + message);
        }
        android.content.Intent intent = new android.content.Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", policy.getKey());
        context.sendBroadcast(intent);
    }

    /**
     * Whether automatic date and time is required on the device (scheduled jobs and profiles need a
     * true clock). caller names the requester in the log. Only an owner admin may set it.
     */
    public static void IconCompatParcelizer(Context context, String caller, boolean required) {
        try {
            DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
            dpm.setAutoTimeRequired(o.DeviceState.getAdminComponent(), required);
        } catch (Exception e) {
            android.util.Log.w(caller, "automatic time not set: " + e.getMessage());
        }
    }

    /**
     * A payload restriction's run: applied as the agent's admin when it names the agent's current
     * management mode (device owner, corporate-owned or plain work profile, legacy admin), reported
     * as failed otherwise or when applying throws.
     */
    public static void RemoteActionCompatParcelizer(agent.RestrictionItem rule, Context context) {
        boolean supported;
        if (o.DeviceUtil.isDeviceOwner(context)) {
            supported = rule.isDeviceOwnerPolicy() || rule.isFullyManagedPolicy();
        } else if (o.DeviceUtil.isProfileOwner(context)) {
            supported = rule.isWorkProfilePolicy() || (o.DeviceState.isCope() && rule.isCorporateOwnedPolicy());
        } else {
            supported = o.DeviceState.isAdminActive(context) && rule.isLegacyPolicy();
        }
        if (!supported) {
            rule.sendResult(context, true, "not supported in this management mode");
            return;
        }
        try {
            rule.apply(context, o.DeviceState.getDevicePolicyManager(), o.DeviceState.getAdminComponent());
        } catch (Exception e) {
            rule.sendResult(context, true, e.getMessage());
        }
    }

    /** A boolean restriction's apply: true allows, false disallows, null restores the default. */
    public static void write(agent.BooleanRestriction rule, Context context, DevicePolicyManager dpm, android.content.ComponentName admin) {
        Boolean value = rule.getValue();
        if (value == null) {
            rule.applyDefault(context, dpm, admin);
        } else if (value) {
            rule.applyAllowed(context, dpm, admin);
        } else {
            rule.applyDisallowed(context, dpm, admin);
        }
    }

    /** A Boolean policy rule's apply: true allows, false disallows, null restores the default. */
    public static void write(o.BooleanPolicyRule rule, Context context, DevicePolicyManager dpm, android.content.ComponentName admin) {
        Boolean value = rule.getValue();
        if (value == null) {
            rule.applyDefault(context, dpm, admin);
        } else if (value) {
            rule.allow(context, dpm, admin);
        } else {
            rule.disallow(context, dpm, admin);
        }
    }

    /** A payload restriction's result, to the restriction queue like a policy rule's. */
    public static void write(agent.RestrictionItem rule, Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("Restriction", rule.getKey() + " failed: " + message);
        }
        android.content.Intent intent = new android.content.Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", rule.getKey());
        context.sendBroadcast(intent);
    }

    /** A settings-pane policy's result, to the restriction queue like a policy rule's. */
    public static void write(o.PanePolicy policy, Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("PanePolicy", policy.getName() + " failed: " + message);
        }
        android.content.Intent intent = new android.content.Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", policy.getName());
        context.sendBroadcast(intent);
    }

    /**
     * Whether airplane mode is disallowed (user restriction no_airplane_mode, API 28), so that the
     * device stays reachable, e.g. in lost mode; caller names the requester in the log.
     */
    public static void write(Context context, String caller, boolean disallow) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        android.content.ComponentName admin = o.DeviceState.getAdminComponent();
        if (disallow) {
            dpm.addUserRestriction(admin, "no_airplane_mode");
        } else {
            dpm.clearUserRestriction(admin, "no_airplane_mode");
        }
        android.util.Log.i(caller, "airplane mode " + (disallow ? "disallowed" : "allowed"));
    }

    /**
     * Whether location is forced on: location switched on and its settings locked (user restriction
     * no_config_location, API 28); caller names the requester in the log.
     */
    public static void RemoteActionCompatParcelizer(Context context, String caller, boolean force) {
        DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        android.content.ComponentName admin = o.DeviceState.getAdminComponent();
        if (force) {
            try {
                if (Build.VERSION.SDK_INT >= 30) {
                    dpm.setLocationEnabled(admin, true);
                } else {
                    dpm.setSecureSetting(admin, "location_mode", "3");
                }
            } catch (RuntimeException e) {
                android.util.Log.w(caller, "location not switched on: " + e.getMessage());
            }
            dpm.addUserRestriction(admin, "no_config_location");
        } else {
            dpm.clearUserRestriction(admin, "no_config_location");
        }
    }

    /** A Boolean value policy's apply: true allows, false disallows, null restores the default. */
    public static void write(o.ValuePolicy rule, Context context, DevicePolicyManager dpm, android.content.ComponentName admin) {
        Boolean value = rule.getValue();
        if (value == null) {
            rule.onDefault(context, dpm, admin);
        } else if (value) {
            rule.onAllow(context, dpm, admin);
        } else {
            rule.onDisallow(context, dpm, admin);
        }
    }

    /**
     * A Boolean value policy's run: enforced as the agent's admin when the agent holds an owner
     * role the policy applies to, reported as failed otherwise or when enforcing throws.
     */
    public static void RemoteActionCompatParcelizer(o.ValuePolicy rule, Context context) {
        boolean deviceOwner = o.DeviceUtil.isDeviceOwner(context);
        if ((deviceOwner && rule.forDeviceOwner()) || (!deviceOwner && o.DeviceUtil.isProfileOwner(context) && rule.forProfileOwner())) {
            try {
                rule.onEnforce(context, o.DeviceState.getDevicePolicyManager(), o.DeviceState.getAdminComponent());
            } catch (Exception e) {
                rule.reportResult(context, true, e.getMessage());
            }
            return;
        }
        rule.reportResult(context, true, "not supported in this management mode");
    }

    /** A toggle rule's apply: true allows, false disallows (read), null restores the default (write). */
    public static void write(o.ToggleRule rule, Context context, DevicePolicyManager dpm, android.content.ComponentName admin) {
        Boolean value = rule.getValue();
        if (value == null) {
            rule.write(context, dpm, admin);
        } else if (value) {
            rule.allow(context, dpm, admin);
        } else {
            rule.read(context, dpm, admin);
        }
    }

    /** A restriction rule's apply: true removes the restriction, false adds it, null gives its default. */
    public static void write(o.RestrictionBase rule, Context context, DevicePolicyManager dpm, android.content.ComponentName admin) {
        Boolean value = rule.getValue();
        if (value == null) {
            rule.apply(context, dpm, admin);
        } else if (value) {
            rule.remove(context, dpm, admin);
        } else {
            rule.add(context, dpm, admin);
        }
    }

    /**
     * A payload command's run (commands for a managed work profile): applied as the agent's admin
     * when the agent is a profile owner and the command is supported, reported as failed otherwise
     * or when applying throws.
     */
    public static void RemoteActionCompatParcelizer(o.PolicyCommand command, Context context) {
        if (!o.DeviceUtil.isProfileOwner(context) || !command.isSupported()) {
            command.runCommand(context, true, "not supported in this management mode");
            return;
        }
        try {
            command.apply(context, o.DeviceState.getDevicePolicyManager(), o.DeviceState.getAdminComponent());
        } catch (Exception e) {
            command.runCommand(context, true, e.getMessage());
        }
    }

    /** A payload command's result, to the restriction queue like a policy rule's. */
    public static void write(o.PolicyCommand command, Context context, boolean failed, String message) {
        if (failed) {
            android.util.Log.w("PolicyCommand", command.getName() + " failed: " + message);
        }
        android.content.Intent intent = new android.content.Intent("restrictionInternalQueueBroadcast");
        intent.setPackage(context.getPackageName());
        intent.putExtra("ERROR", failed);
        intent.putExtra("RESTRICTION_NAME", command.getName());
        context.sendBroadcast(intent);
    }

    // Safe-parcel writing under the names the records' writeToParcel call (hand on to SafeParcelWriter).
    public static int RemoteActionCompatParcelizer(android.os.Parcel parcel) {
        return com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.beginObjectHeader(parcel);
    }

    public static void write(android.os.Parcel parcel, int headerStart) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.finishObjectHeader(parcel, headerStart);
    }

    public static void IconCompatParcelizer(android.os.Parcel parcel, int id, long value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeLong(parcel, id, value);
    }

    public static void IconCompatParcelizer(android.os.Parcel parcel, int id, int value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeInt(parcel, id, value);
    }

    public static void read(android.os.Parcel parcel, int id, boolean value) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBoolean(parcel, id, value);
    }

    public static void read(android.os.Parcel parcel, int id, String value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeString(parcel, id, value, writeNull);
    }

    public static void write(android.os.Parcel parcel, int id, android.os.Bundle value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBundle(parcel, id, value, writeNull);
    }

    public static void write(android.os.Parcel parcel, int id, Boolean value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeBooleanObject(parcel, id, value, writeNull);
    }

    public static void write(android.os.Parcel parcel, int id, java.util.List<String> value, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeStringList(parcel, id, value, writeNull);
    }

    public static void write(android.os.Parcel parcel, int id, android.os.Parcelable value, int flags, boolean writeNull) {
        com.google.android.gms.common.internal.safeparcel.SafeParcelWriter.writeParcelable(parcel, id, value, flags, writeNull);
    }
}
