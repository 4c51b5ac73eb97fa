package core;

import android.content.Context;

/** Power management on a Cvte board: the board's handler, {@link app.PowerScheduleHandler}. */
public class CvtePayloadHandler extends DefaultPayloadHandler {

    public CvtePayloadHandler(Context context, String payload) {
        super(context, payload);
    }

    @Override
    public void run() {
        new app.PowerScheduleHandler(context, payload).run();
    }
}
