package common;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;

/**
 * The lost-mode alarm as {@link LostModeSound} starts it: the looping player, the handler of its
 * one-minute stop and the media volume it raised. Stopping puts the volume and audio mode back,
 * takes down its notification (13) and tells the support screen.
 */
public class LostModeSoundPlayer {
    public static MediaPlayer player;
    public static Handler handler;
    public static int savedVolume = -1;

    public static void stop(Context context) {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
            player = null;
        }
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (savedVolume >= 0) {
            audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
            savedVolume = -1;
        }
        audioManager.setSpeakerphoneOn(false);
        audioManager.setMode(AudioManager.MODE_NORMAL);
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(13);
        LocalBroadcaster.getInstance(context).send(new Intent("eu.ixlabex.mdmagentoem.fragment.supportfragment.lostmodesound"));
    }
}
