/*
 * Device action that reports itself applied when it carries an action id and then asks the device
 * controller to shut the device down.
 */
package agent;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;
import o.DeviceController;

public final class ShutdownDeviceAction extends DeviceAction {

    public ShutdownDeviceAction() {
        super("ShutdownDeviceAction");
    }

    @Override
    public final void readExtras(final Intent intent) { /* Nothing TODO */ }

    @Override
    public final void execute(final Context context) {

        try {

            // An exception from the notification skips the shutdown and goes straight to
            // reportError with the [#2] prefix.
            if (getActionId() != null) {
                ApplicatedActionReceiver.notifyApplied(context, getActionId());
            }

            DeviceController.getInstance().shutdownDevice();

        } catch (final Exception ex) {
            reportError("[#2] - " + ex.getMessage());
        }
    }
}
