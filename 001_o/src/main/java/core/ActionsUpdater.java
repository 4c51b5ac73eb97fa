package core;

import java.util.ArrayList;

/** Another name the callers use for {@link o.ActionQueue}. */
public class ActionsUpdater extends o.ActionQueue {

    public ActionsUpdater(ArrayList<String> actions) {
        super(actions);
    }
}
