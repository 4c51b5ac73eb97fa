/*
 * Builds a report entry named productName whose string value is computed once, when the
 * constructor runs. The value is the product name from DeviceInfoSource when that lookup succeeds,
 * and the device model when it fails; both results are null-checked before use.
 */
package common;

import kotlin.NoWhenBranchMatchedException;
import o.*;

import o.NullChecks;
import o.ReportEntry;
import o.Result;
import o.StringValue;

public final class ProductNameReport extends ReportEntry {
    // Uses the device model unless a product name was found.
    private static String deviceModel() {
        Result result = DeviceInfoSource.getInstance().productName();
        if (result instanceof Result.Failure) {
            String model = DeviceUtils.getDeviceModel();
            NullChecks.checkExpressionNotNull((Object) model, "getDeviceModel()");
            return model;
        } else if (result instanceof Result.Success) {
            Object value = result.value;
            NullChecks.checkNotNull(value);
            return (String) value;
        } else {
            // A Result that is neither Success nor Failure throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
    }

    public ProductNameReport() {
        super("productName", new StringValue(deviceModel()));
    }
}
