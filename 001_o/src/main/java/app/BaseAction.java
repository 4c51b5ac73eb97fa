package app;

import android.content.Intent;

/**
 * A TV action named by its action type (o.isAirViewModeAllowed): it reads its values from the
 * intent (readIntent), runs (execute) and ends with complete() or fail(errorCode).
 */
public abstract class BaseAction extends o.isAirViewModeAllowed {

    protected BaseAction(String actionType) {
        super(actionType);
    }

    public abstract void readIntent(Intent intent);

    @Override
    public void readExtras(Intent intent) {
        readIntent(intent);
    }

    protected final void complete() {
        sendSuccess();
    }

    protected final void fail(String errorCode) {
        sendError(errorCode, getClass().getSimpleName() + " failed");
    }
}
