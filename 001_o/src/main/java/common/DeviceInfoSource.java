package common;

import o.CommandResult;
import o.DeviceController;
import o.Result;
import o.Status;

/** The TV board's product description, read through {@link DeviceController}. */
public final class DeviceInfoSource {
    private static final DeviceInfoSource INSTANCE = new DeviceInfoSource();

    private DeviceInfoSource() {
    }

    public static DeviceInfoSource getInstance() {
        return INSTANCE;
    }

    /** The board's model name; a failure where the board can't tell. */
    public Result<String> productName() {
        if (!core.AgentState.getRedirect().isSupported()) {
            return new Result.Failure<>(Status.UNSUPPORTED);
        }
        CommandResult<String> model = DeviceController.getInstance().getDeviceModel();
        return model instanceof CommandResult.Success
                ? new Result.Success<>(((CommandResult.Success<String>) model).value)
                : new Result.Failure<>(Status.UNSUPPORTED);
    }
}
