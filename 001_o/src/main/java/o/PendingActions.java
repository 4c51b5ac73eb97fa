package o;

import java.util.ArrayList;

/** Another name the callers use for {@link ActionQueue}. */
public class PendingActions extends ActionQueue {

    public PendingActions(ArrayList<String> actions) {
        super(actions);
    }

    /** The result of a server action to the action queue ({@link ActionReporter}); a null status is success. */
    public static void sendResult(android.content.Context context, String actionId, String actionType, String status, String detail, String caller) {
        ActionReporter.report(context, actionId, actionType, status);
    }
}
