package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A settings policy toggled as the agent's admin: allow, read (the disallowed state) and write
 * (its default); androidx.activity.R.write picks one by the value.
 */
public interface ToggleRule extends PolicyRule {
    boolean isHidden();

    boolean read();

    boolean write();

    boolean isLocked();

    Boolean getValue();

    void allow(Context context, DevicePolicyManager manager, ComponentName admin);

    void read(Context context, DevicePolicyManager manager, ComponentName admin);

    void write(Context context, DevicePolicyManager manager, ComponentName admin);
}
