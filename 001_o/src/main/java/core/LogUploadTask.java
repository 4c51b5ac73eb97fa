package core;

import java.util.ArrayList;

/** Another name the callers use for {@link o.ActionQueue}. */
public class LogUploadTask extends o.ActionQueue {

    public LogUploadTask(ArrayList<String> actions) {
        super(actions);
    }
}
