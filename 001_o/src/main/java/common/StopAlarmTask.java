package common;

import android.content.Context;

/** Stops the lost-mode alarm when its time is up. */
public class StopAlarmTask implements Runnable {
    private final Context context;

    public StopAlarmTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LostModeSoundPlayer.stop(context);
    }
}
