package agent;

import android.content.Context;
import android.content.Intent;

/**
 * Reports "autoUpdateStatus" as true or false depending on the mode passed to the constructor.
 */
public final class ConnectionBlockAction implements StatusCommand {
    private Integer mode;

    public ConnectionBlockAction() {
    }

    /**
     * Broadcasts a single error report to CommandReceiver. When errorDescription is null, that
     * extra is left out rather than sent as null.
     */
    public static void sendSingleError(
            Context context,
            String actionId,
            String type,
            String errorCode,
            String errorDescription,
            String caller
    ) {
        Intent intent = new Intent(context, CommandReceiver.class);
        intent.putExtra("reportErrorAction", true);
        intent.putExtra("actionId", actionId);
        intent.putExtra("type", type);
        intent.putExtra("errorCode", errorCode);
        if (errorDescription != null) {
            intent.putExtra("errorDescription", errorDescription);
        }
        intent.putExtra("COMMAND", "reportSingleError");
        intent.putExtra("caller", caller);
        context.sendBroadcast(intent);
    }

    public ConnectionBlockAction(Integer mode) {
        this.mode = mode;
    }

    @Override
    public final void execute(Context context) {
        // A null mode reports false. Modes 1 and 2 report true only when AutoUpdateCheck(false) or
        // AutoUpdateCheck(true) is not satisfied. Any other mode reports true.
        Number num = this.mode;

        if (num != null) {
            if (num.intValue() == 1) {
                if (!new AutoUpdateCheck(false).isSatisfied()) {
                    report(context, true, null);
                    return;
                }
            } else if (this.mode.intValue() == 2) {
                if (!new AutoUpdateCheck(true).isSatisfied()) {
                    report(context, true, null);
                    return;
                }
            } else {
                report(context, true, null);
                return;
            }
        }

        report(context, false, null);
    }

    @Override
    public final void report(Context context, boolean write, String description) {
        androidx.activity.R.write(this, context, write, description);
    }

    @Override
    public final void reportTrue(Context context) {
        report(context, true, null);
    }

    @Override
    public final void reportFalse(Context context) {
        report(context, false, null);
    }

    @Override
    public final String statusKey() {
        return "autoUpdateStatus";
    }

    /**
     * The intent is ignored; the mode comes only from the constructor.
     */
    @Override
    public final void setIntent(Intent intent) {
    }
}
