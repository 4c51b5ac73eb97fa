package internal;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The managed-configurations proxy's handler: a configuration handed in for an app ("packageName",
 * "restrictions") becomes that app's restrictions, set by the admin that the dpcsupport helper stored
 * when it registered the proxy (o.DpcHelper.registerAdmin).
 */
public class ManagedConfigurationsHandler extends Handler {
    private final Context context;

    public ManagedConfigurationsHandler(Context context) {
        super(Looper.getMainLooper());
        this.context = context;
    }

    @Override
    public void handleMessage(Message msg) {
        Bundle data = msg.getData();
        String packageName = data.getString("packageName");
        String admin = context.getSharedPreferences("com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxyHandler", 0)
                .getString("managed_configurations_admin_component", null);
        if (packageName == null || admin == null) return;
        DevicePolicyManager dpm = context.getSystemService(DevicePolicyManager.class);
        dpm.setApplicationRestrictions(ComponentName.unflattenFromString(admin), packageName, data.getBundle("restrictions"));
    }
}
