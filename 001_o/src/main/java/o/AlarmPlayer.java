/*
 * Holds static helpers that stop a shared alarm MediaPlayer and restore the audio state, plus a
 * policy command. Given a nonzero mode, the command schedules a WolJob through the JobExecutor
 * singleton. Every result from the command goes out through androidx.activity.R.write.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

public final class AlarmPlayer implements PolicyCommand {
    /**
     * Shared across calls; stopAlarm releases it and sets it back to null, so a later call finds
     * no player to stop.
     */
    public static MediaPlayer player;
    public static Handler handler;
    /**
     * Volume for STREAM_MUSIC that stopAlarm writes back when the alarm stops; this class reads it
     * but never assigns it.
     */
    public static int streamVolume;

    public static void stopAlarm(Context context) {
        // Cleanup happens only while the player is playing. Each audio restore step sits in its
        // own try, so a failure in setStreamVolume still lets setMode and the handler cleanup run.
        if (player != null) {
            if (player.isPlaying()) {
                player.stop();
                player.release();
                AlarmPlayer.player = null;
                AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                try {
                    audio.setStreamVolume(AudioManager.STREAM_MUSIC, streamVolume, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    audio.setMode(AudioManager.MODE_NORMAL);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Passing null removes every pending callback and message queued on the handler.
                if (handler != null)
                    handler.removeCallbacksAndMessages(null);
            }
        }
    }

    private Integer mode;

    public AlarmPlayer() {
    }

    public AlarmPlayer(Integer mode) {
        this.mode = mode;
    }

    @Override
    public final void onIntent(Intent intent) {
    }

    @Override
    public final String getName() {
        return "wolStatus";
    }

    @Override
    public final void apply(Context ctx) {
        // Null and 0 both skip scheduling. Mode 2 passes true to WolJob, and any other nonzero
        // value, such as 1, passes false.
        if (mode != null && mode != 0) {
            boolean isOneTime = mode == 2;
            WolJob job = new WolJob(isOneTime);
            JobExecutor pendingJobExecutor = JobExecutor.getInstance();
            pendingJobExecutor.schedule(job.config);
            sendResult(ctx, false, null);
        } else {
            sendResult(ctx, false, null);
        }
    }

    @Override
    public final void sendResult(Context context, boolean z, String requestKey) {
        androidx.activity.R.write(this, context, z, requestKey);
    }

    @Override
    public final void onSuccess(Context context) {
        sendResult(context, true, null);
    }

    @Override
    public final void onFailure(Context context) {
        sendResult(context, false, null);
    }
}
