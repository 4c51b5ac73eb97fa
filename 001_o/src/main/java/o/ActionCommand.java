package o;

import android.content.Intent;

/**
 * A TV command named by its action type (StandbyAction) that reads its values in parse(Intent) or readExtras(Intent)
 * and ends with reportSuccess() or reportError(errorCode).
 */
public abstract class ActionCommand extends isAirViewModeAllowed {

    protected ActionCommand(String actionType) {
        super(actionType);
    }

    /** The action id and caller first, then the command's own values. */
    @Override
    public void setIntent(Intent intent) {
        super.parse(intent);
        parse(intent);
        readExtras(intent);
    }

    @Override
    public void parse(Intent intent) {
    }

    protected final void reportSuccess() {
        sendSuccess();
    }

    protected final void reportError(String errorCode) {
        sendError(errorCode, getClass().getSimpleName() + " failed");
    }
}
