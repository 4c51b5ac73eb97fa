package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A TV-board lock rule of a RestrictionsKnobSet (keypadLock, remoteLock, touchLock): true puts the
 * lock on, false takes it off, none leaves it; run with androidx.activity.R.IconCompatParcelizer.
 * The rules name the three steps in one of three ways (allow/disallow/skip, enable/disable/
 * sendStatus, turnOn/turnOff/refresh); each name hands on to the next, so a rule overrides one of each.
 */
public interface MultiUserManager extends ValuePolicy {

    /** The lock goes on. */
    default void allow(Context context) { enable(context); }

    default void enable(Context context) { turnOn(context); }

    default void turnOn(Context context) { allow(context); }

    /** The lock comes off. */
    default void disallow(Context context) { disable(context); }

    default void disable(Context context) { turnOff(context); }

    default void turnOff(Context context) { disallow(context); }

    /** No value: the lock stays as it is. */
    default void skip(Context context) { sendStatus(context); }

    default void sendStatus(Context context) { refresh(context); }

    default void refresh(Context context) { skip(context); }

    /** The restriction's key. */
    default String getKey() { return getName(); }

    default String getName() { return restrictionName(); }

    default String restrictionName() { return getKey(); }

    /** Runs the rule on its value. */
    default void read(Context context) { androidx.activity.R.IconCompatParcelizer(this, context); }

    default void initialize(Context context) { read(context); }

    default String policyName() { return getKey(); }

    default boolean forDeviceOwner() { return true; }

    default boolean forProfileOwner() { return true; }

    default void onAllow(Context context, DevicePolicyManager manager, ComponentName admin) { allow(context); }

    default void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin) { disallow(context); }

    default void onDefault(Context context, DevicePolicyManager manager, ComponentName admin) { skip(context); }

    default void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin) {
        androidx.activity.R.IconCompatParcelizer(this, context);
    }
}
