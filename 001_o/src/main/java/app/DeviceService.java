package app;

import android.content.Context;

import o.DeviceState;
import o.Result;

/**
 * Runs the app's device queries (query) and commands (send) against the TV board's controllers,
 * on the calling thread. A command the board refuses ends in an IllegalStateException.
 */
public final class DeviceService {
    /** One device query or command. */
    public interface Call {
        Result run(Context context);
    }

    private static final DeviceService INSTANCE = new DeviceService();

    public static DeviceService getInstance() {
        return INSTANCE;
    }

    public Result query(Call request) {
        return request.run(DeviceState.getContext());
    }

    public Result send(Call message) {
        Result result = message.run(DeviceState.getContext());
        if (result instanceof Result.Failure) {
            throw new IllegalStateException("Device refused the command: " + ((Result.Failure) result).error);
        }
        return result;
    }

    /** send, by the name SetVolumeAction calls. */
    public Result write(Call message) {
        return send(message);
    }
}
