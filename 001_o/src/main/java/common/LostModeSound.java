/*
 * Plays the lost-mode alarm when the setting is applied. It first decides whether a wired headset
 * or headphones are connected. If none is, it stops any sound already playing and saves the
 * current music volume, then raises the volume to the maximum and routes audio to the speaker. It
 * loops the raw sound, schedules a stop after one minute, and posts a notification that fires a
 * broadcast to PlayLostModeSoundReceiver. setIntent must be called before apply, because apply
 * always reads the stored intent to report the action id.
 */
package common;

import android.app.KeyguardManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.PlayLostModeSoundReceiver;
import o.KioskSetting;
import o.StopAlarmTask;

public final class LostModeSound implements KioskSetting {

    private Intent intent;

    @Override
    public final void setIntent(Intent intent2) {
        this.intent = intent2;
    }

    @Override
    public final void apply(final Context context) {
        boolean z;
        // On API 23 and later, scans every audio device (GET_DEVICES_ALL); types 4 and 3 are wired
        // headphones and a wired headset.
        if (Build.VERSION.SDK_INT > 22) {
            z = false;
            for (AudioDeviceInfo audioDeviceInfo : ((AudioManager) context.getSystemService("audio")).getDevices(3)) {
                if (audioDeviceInfo.getType() == 4 || audioDeviceInfo.getType() == 3) {
                    z = true;
                    break;
                }
            }
        } else {
            // On older releases, a failing isWiredHeadsetOn counts as a connected headset, so no
            // sound is played.
            try {
                z = ((AudioManager) context.getSystemService("audio")).isWiredHeadsetOn();
            } catch (Exception e) {
                e.printStackTrace();
                z = true;
            }
        }
        // Plays aloud only when no wired headset is connected.
        if (!z) {
            MediaPlayer mediaPlayer = LostModeSoundPlayer.player;
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                LostModeSoundPlayer.stop(context);
            }
            LostModeSoundPlayer.handler = new Handler();
            AudioManager audioManager2 = (AudioManager) context.getSystemService("audio");
            // Switches to in-call mode and saves the music-stream volume before raising that
            // volume to its maximum.
            audioManager2.setMode(2);
            LostModeSoundPlayer.savedVolume = audioManager2.getStreamVolume(3);
            audioManager2.setStreamVolume(3, audioManager2.getStreamMaxVolume(3), 0);
            audioManager2.setSpeakerphoneOn(true);
            audioManager2.setBluetoothScoOn(false);
            LostModeSoundPlayer.player = MediaPlayer.create(context, (int) R.raw.tracklocation);
            LostModeSoundPlayer.player.setAudioStreamType(3);
            LostModeSoundPlayer.player.setLooping(true);
            LostModeSoundPlayer.player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    mediaPlayer.start();
                }
            });
            // StopAlarmTask runs on the newly created handler after 60000 ms, one minute after
            // playback starts.
            LostModeSoundPlayer.handler.postDelayed(new StopAlarmTask(context), 60000);
            Intent intent2 = new Intent(context, PlayLostModeSoundReceiver.class);
            intent2.setAction(PlayLostModeSoundReceiver.ACTION);
            PendingIntent broadcast = PendingIntent.getBroadcast(context, 0, intent2, 0);
            String string = context.getString(R.string.complyingMDMPolicy);
            KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService("keyguard");
            // The leave-message text is appended only when a keyguard manager exists and the
            // screen is not locked.
            DeviceUtils.showNotification(context, 13, DeviceUtils.buildNotification(context, "Ding!", (keyguardManager == null || keyguardManager.inKeyguardRestrictedInputMode()) ? string : string + context.getString(R.string.leaveMessage), (int) R.drawable.ic_walkthrough_alarm, null, broadcast, true, null));
            Intent intent3 = new Intent();
            intent3.setAction("eu.ixlabex.mdmagentoem.fragment.supportfragment.lostmodesound");
            LocalBroadcaster.getInstance(context).sendBroadcast(intent3);
        }
        // Reports whether or not a sound was played, as long as the intent carries an actionId.
        if (this.intent.hasExtra("actionId")) {
            ActionReporter.reportResult(ApiProvider.get(), this.intent.getStringExtra("actionId"), "PlayLostModeSound", null);
        }
    }
}
