/*
 * Wraps a Context in a Runnable, so running it later calls common.LostModeSoundPlayer.stop with
 * that Context.
 */
package o;

import android.content.Context;

public final class StopAlarmTask implements Runnable {
    private Context context;

    public StopAlarmTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run() {
        common.LostModeSoundPlayer.stop(context);
    }
}
