package o;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * A TV command named by its action type ("SetVideoOptionsAction", ...): it reads its intent
 * (KioskSetting.setIntent), runs (KioskSetting.apply) and reports its outcome for the server
 * action that asked for it (extra "actionId"); a command a payload sent (extra "UUID") has its
 * outcome reported by that payload, so it is only logged.
 */
public abstract class isAirViewModeAllowed implements KioskSetting {
    private final String actionType;
    private String actionId;
    private String caller;

    protected isAirViewModeAllowed(String actionType) {
        this.actionType = actionType;
    }

    @Override
    public void parse(Intent intent) {
        this.actionId = intent.getStringExtra("actionId");
        this.caller = intent.getStringExtra("caller");
    }

    public final void sendSuccess() {
        Log.i(actionType, "done" + (caller == null ? "" : " for " + caller));
        if (actionId != null) {
            ActionReporter.report(DeviceState.getContext(), actionId, actionType, null);
        }
    }

    public final void sendError(String errorCode, String message) {
        Log.w(actionType, errorCode + ": " + message);
        if (actionId != null) {
            ActionReporter.reportError(DeviceState.getContext(), actionId, actionType, errorCode, message, false, caller);
        }
    }
}
