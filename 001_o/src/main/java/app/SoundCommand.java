package app;

import o.Result;
import o.Status;

/** One sound setting sent to the board's sound manager by its setter name (BalanceCommand ...). */
final class SoundCommand {
    private SoundCommand() {
    }

    static DeviceService.Call set(String method, int value) {
        return context -> {
            try {
                AudioDevice.SoundManager manager = AudioDevice.soundManager(context);
                if (manager == null) {
                    return new Result.Failure<>(Status.UNSUPPORTED);
                }
                manager.set(method, value);
                return new Result.Success<>(null);
            } catch (ReflectiveOperationException e) {
                return new Result.Failure<>(Status.Exception);
            }
        };
    }
}
