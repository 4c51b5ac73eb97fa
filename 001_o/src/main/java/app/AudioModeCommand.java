package app;

import o.Result;
import o.SettingsConverter;
import o.SoundMode;
import o.Status;

/**
 * The board's audio mode, set through its sound manager: by name on the Android-9 board, by the
 * board's number (SettingsConverter.soundModeToInt) on the Android-8 one.
 */
public final class AudioModeCommand {
    private AudioModeCommand() {
    }

    public static final class Request {
        public final DeviceService.Call payload;

        public Request(SoundMode mode) {
            this.payload = context -> {
                try {
                    AudioDevice.SoundManager manager = AudioDevice.soundManager(context);
                    if (manager == null) {
                        return new Result.Failure<>(Status.UNSUPPORTED);
                    }
                    if (manager.namesModes()) {
                        Object done = manager.type.getMethod("setSoundMode", String.class).invoke(manager.target, mode.name());
                        return Boolean.TRUE.equals(done) ? new Result.Success<>(null) : new Result.Failure<>(Status.InvalidArgument);
                    }
                    manager.set("setSoundMode", SettingsConverter.soundModeToInt(mode));
                    return new Result.Success<>(null);
                } catch (ReflectiveOperationException e) {
                    return new Result.Failure<>(Status.Exception);
                }
            };
        }
    }
}
