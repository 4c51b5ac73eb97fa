package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;

/**
 * A restriction with a Boolean value, enforced as the agent's admin. The policy families
 * (BooleanPolicy subclasses with their own method names) join it through default methods; the
 * shared bodies are androidx.activity.R.write (value dispatch) and RemoteActionCompatParcelizer (run).
 */
public interface ValuePolicy {

    Boolean getValue();

    String policyName();

    boolean forDeviceOwner();

    boolean forProfileOwner();

    void onAllow(Context context, DevicePolicyManager manager, ComponentName admin);

    void onDisallow(Context context, DevicePolicyManager manager, ComponentName admin);

    void onDefault(Context context, DevicePolicyManager manager, ComponentName admin);

    void onEnforce(Context context, DevicePolicyManager manager, ComponentName admin);

    void reportResult(Context context, boolean failed, String message);
}
