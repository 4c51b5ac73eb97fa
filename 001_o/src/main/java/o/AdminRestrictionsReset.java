/*
 * Runnable that starts the SDK connection for the application and, while the device is not yet
 * enrolled but the app is device owner, lifts four user restrictions and the automatic-time
 * requirement through the admin receiver. The application comes only from the one-argument
 * constructor, and run needs it.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import com.renvivex.sdk.OpenSDK;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public final class AdminRestrictionsReset implements Runnable {
    private AgentApplication context;

    public AdminRestrictionsReset() {
    }

    public AdminRestrictionsReset(AgentApplication app) {
        this.context = app;
    }

    @Override
    public final void run() {
        final AgentApplication app = this.context;
        // On supported Renvivex hardware the SDK connects and reports through onSdkConnected.
        // Elsewhere onSdkUnavailable is called directly.
        if (RenvivexDevice.isSupported()) {
            OpenSDK.getInstance().connect(ContextProvider.getContext(), () -> AgentApplication.onSdkConnected(app));
        } else {
            app.onSdkUnavailable();
        }
        // Both conditions must hold, so an enrolled device keeps its restrictions even when the
        // app is device owner.
        if (!EnrollmentState.isEnrolled(app) && DeviceOwnerUtils.isDeviceOwner(app)) {
            final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) app.getSystemService("device_policy");
            final ComponentName componentName = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);
            devicePolicyManager.clearUserRestriction(componentName, "no_debugging_features");
            devicePolicyManager.clearUserRestriction(componentName, "no_install_unknown_sources");
            devicePolicyManager.clearUserRestriction(componentName, "no_install_apps");
            devicePolicyManager.clearUserRestriction(componentName, "no_control_apps");
            // Stops requiring automatic time, so time settings can be changed again.
            devicePolicyManager.setAutoTimeRequired(componentName, false);
        }
    }
}
