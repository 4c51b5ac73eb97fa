package o;

import java.util.ArrayList;

/** Another name the callers use for {@link ActionQueue}. */
public class PendingActions extends ActionQueue {

    public PendingActions(ArrayList<String> actions) {
        super(actions);
    }
}
