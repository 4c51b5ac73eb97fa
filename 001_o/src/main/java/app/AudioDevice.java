package app;

import android.content.Context;
import android.os.Build;

import core.AgentState;
import o.CmdIsWakeupWithSourcePluggedIn;
import o.DeviceVendor;
import o.ReflectionLoader;

/**
 * The TV board's sound settings (balance, audio mode, bass, treble, volume): each command goes to
 * the board vendor's sound manager, loaded from the board's dex like the picture and source
 * managers: KtcVoiceManager of ktc_android_9.dex on Android 9, KtcAudioManager of
 * ktc_android_8_kindermann.dex on Android 8. A board without one refuses the command.
 */
public final class AudioDevice {
    private static final String MANAGERS = "com.galtalin.main.service.manager";
    private static final AudioDevice INSTANCE = new AudioDevice();

    public static AudioDevice getInstance() {
        return INSTANCE;
    }

    public void sendBalance(DeviceService.Call payload) {
        DeviceService.getInstance().send(payload);
    }

    public void sendAudioMode(DeviceService.Call payload) {
        DeviceService.getInstance().send(payload);
    }

    public void sendBass(DeviceService.Call payload) {
        DeviceService.getInstance().send(payload);
    }

    public void sendTreble(DeviceService.Call payload) {
        DeviceService.getInstance().send(payload);
    }

    /** The board's sound manager, or null when this board has none. */
    public static SoundManager soundManager(Context context) throws ReflectiveOperationException {
        if (AgentState.getRedirect().getVendor() != DeviceVendor.Ktc) {
            return null;
        }
        Class<?> type;
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            type = new CmdIsWakeupWithSourcePluggedIn.DexLoader(context, "ktc_android_9.dex", MANAGERS).loadClass("KtcVoiceManager");
        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            type = new ReflectionLoader(context, "ktc_android_8_kindermann.dex", MANAGERS).findClass("KtcAudioManager");
        } else {
            return null;
        }
        return new SoundManager(type, type.getMethod("getInstance").invoke(null));
    }

    /** One board's sound manager, called by method name. */
    public static final class SoundManager {
        public final Class<?> type;
        public final Object target;

        SoundManager(Class<?> type, Object target) {
            this.type = type;
            this.target = target;
        }

        /** The Android-9 manager names its sound modes; the Android-8 one numbers them. */
        boolean namesModes() {
            return type.getSimpleName().equals("KtcVoiceManager");
        }

        void set(String method, int value) throws ReflectiveOperationException {
            type.getMethod(method, int.class).invoke(target, value);
        }
    }
}
