package o;

import android.content.Context;

import app.AudioDevice;

/**
 * The volume command of SetVolumeAction (CmdSetMac.IconCompatParcelizer, its message
 * RemoteActionCompatParcelizer): sets the TV board's volume through the board's sound manager
 * (app.AudioDevice: KtcVoiceManager on Android 9, KtcAudioManager on Android 8). On another board
 * the command is unsupported.
 */
public final class CmdSetMac {

    private CmdSetMac() {
    }

    /** The volume command for one value (0-100). */
    public static final class IconCompatParcelizer {
        public final app.DeviceService.Call RemoteActionCompatParcelizer;

        public IconCompatParcelizer(int volume) {
            this.RemoteActionCompatParcelizer = context -> setVolume(context, volume);
        }
    }

    static Result<Object> setVolume(Context context, int volume) {
        try {
            AudioDevice.SoundManager manager = AudioDevice.soundManager(context);
            if (manager == null) {
                return new Result.Failure<>(Status.UNSUPPORTED);
            }
            // false: the board shows no volume bar for a change the server made.
            manager.type.getMethod("setVolume", int.class, boolean.class).invoke(manager.target, volume, false);
            return new Result.Success<>(null);
        } catch (ReflectiveOperationException e) {
            return new Result.Failure<>(Status.Exception);
        }
    }
}
