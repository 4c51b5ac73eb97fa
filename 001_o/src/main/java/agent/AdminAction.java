package agent;

import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;

import o.ActionReporter;

/**
 * A server action carried out with the device admin's rights (as LockDeviceAction): it keeps the
 * action's intent, locks the device when done and reports the outcome under its action type.
 */
public abstract class AdminAction implements Command {

    private final String actionType;
    private Intent intent;

    protected AdminAction(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public void setIntent(Intent intent) {
        this.intent = intent;
        Command.super.setIntent(intent);
    }

    /** Locks the screen now and reports the action done. */
    protected void applyLock() {
        Context context = AgentApp.getContext();
        ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
        report(null);
    }

    /** Reports the action failed with this message. */
    protected void logMessage(String message) {
        report(message);
    }

    private void report(String error) {
        if (intent != null && intent.hasExtra("actionId")) {
            ActionReporter.report(AgentApp.getContext(), intent.getStringExtra("actionId"), actionType, error);
        }
    }
}
