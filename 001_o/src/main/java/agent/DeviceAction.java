package agent;

import android.content.Intent;

import o.ActionReporter;

/**
 * A server action on the device itself (ShutdownDeviceAction): it reads its extras, runs, and
 * reports a failure under its action type for the server action that asked for it.
 */
public abstract class DeviceAction extends o.isAirViewModeAllowed {
    private final String actionType;
    private String actionId;

    protected DeviceAction(String actionType) {
        super(actionType);
        this.actionType = actionType;
    }

    @Override
    public void parse(Intent intent) {
        super.parse(intent);
        actionId = intent.getStringExtra("actionId");
    }

    public String getActionId() {
        return actionId;
    }

    /** Reports the action done. */
    protected void resetState() {
        if (actionId != null) {
            ActionReporter.report(AgentApp.getContext(), actionId, actionType, null);
        }
    }

    /** Reports the action failed with this message. */
    protected void reportError(String message) {
        if (actionId != null) {
            ActionReporter.report(AgentApp.getContext(), actionId, actionType, message);
        }
    }
}
