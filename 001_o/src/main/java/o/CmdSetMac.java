package o;

import android.content.Context;
import android.os.Build;

import core.AgentState;

/**
 * The volume command of SetVolumeAction (CmdSetMac.IconCompatParcelizer, its message
 * RemoteActionCompatParcelizer): sets the TV board's volume through the board vendor's sound
 * manager, loaded from the board's dex like the picture and source managers: on Android 9
 * KtcVoiceManager of ktc_android_9.dex, on Android 8 KtcAudioManager of
 * ktc_android_8_kindermann.dex. On another board the command is unsupported.
 */
public final class CmdSetMac {
    private static final String MANAGERS = "com.galtalin.main.service.manager";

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
        if (AgentState.getRedirect().getVendor() != DeviceVendor.Ktc) {
            return new Result.Failure<>(Status.UNSUPPORTED);
        }
        try {
            Class<?> manager;
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                manager = new CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex", MANAGERS).loadClass("KtcVoiceManager");
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
                manager = new ReflectionLoader(context, "ktc_android_8_kindermann.dex", MANAGERS).findClass("KtcAudioManager");
            } else {
                return new Result.Failure<>(Status.UNSUPPORTED);
            }
            Object target = manager.getMethod("getInstance").invoke(null);
            // false: the board shows no volume bar for a change the server made.
            manager.getMethod("setVolume", int.class, boolean.class).invoke(target, volume, false);
            return new Result.Success<>(null);
        } catch (ReflectiveOperationException e) {
            return new Result.Failure<>(Status.Exception);
        }
    }
}
