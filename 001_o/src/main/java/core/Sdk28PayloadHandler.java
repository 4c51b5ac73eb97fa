package core;

import android.content.Context;

/** Power management on a Ktc board with Android 9: the board's handler, {@link o.PowerScheduleHandler}. */
public class Sdk28PayloadHandler extends DefaultPayloadHandler {

    public Sdk28PayloadHandler(Context context, String payload) {
        super(context, payload);
    }

    @Override
    public void run() {
        new o.PowerScheduleHandler(context, payload).run();
    }
}
