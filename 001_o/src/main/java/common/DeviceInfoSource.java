package common;

import com.galtalin.main.service.manager.KtcSettingsManager;

import o.DeviceBrand;
import o.DeviceInfo;
import o.Result;
import o.Status;

/**
 * The device's product name: the model the TV board's settings service gives on a Ktc board. Other
 * devices have none (Failure), and the report then names the device model.
 */
public final class DeviceInfoSource {

    private static final DeviceInfoSource INSTANCE = new DeviceInfoSource();

    public static DeviceInfoSource getInstance() {
        return INSTANCE;
    }

    public Result<String> productName() {
        if (new DeviceInfo().getBrand() != DeviceBrand.Ktc) {
            return new Result.Failure<>(Status.UNSUPPORTED);
        }
        try {
            String model = KtcSettingsManager.getInstance().getDeviceModel();
            // The manager answers "unKnow" when the service call fails.
            if (model == null || model.isEmpty() || "unKnow".equals(model)) {
                return new Result.Failure<>(Status.NOT_AVAILABLE);
            }
            return new Result.Success<>(model);
        } catch (RuntimeException e) {
            return new Result.Failure<>(Status.Exception);
        }
    }
}
