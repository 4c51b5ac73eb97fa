/*
 * Builds the "osUpdatePolicy" report entry. Its value is a JSON object made from a list of child
 * entries. The policy comes from the device controller's command result, and a failure leaves the
 * list empty. Otherwise the policy's enum name is added. For the Windowed policy on API 23 and up,
 * the install window's start and end are read from the system update policy and added as "HH:mm"
 * text.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.NoWhenBranchMatchedException;

public final class OsUpdatePolicyReport extends ReportEntry {
    public OsUpdatePolicyReport() {
        super("osUpdatePolicy", new JsonObjectNode(buildEntries()));
    }

    private static List<ReportEntry> buildEntries() {
        RebootBannerState enabled;
        DevicePolicyManager systemService = (DevicePolicyManager) AppContext.get().getSystemService("device_policy");
        List<ReportEntry> list = new ArrayList<>();
        CommandResult result = DeviceController.getInstance().getUpdatePolicy();
        if (result instanceof CommandResult.Failure) {
            enabled = null;
        } else if (result instanceof CommandResult.Success) {
            enabled = (RebootBannerState) ((CommandResult.Success) result).value;
        } else {
            // Any result that is neither Failure nor Success ends report building with this
            // exception.
            throw new NoWhenBranchMatchedException();
        }
        if (enabled != null) {
            String str = enabled.name();
            list.add(new ReportEntry("osUpdatePolicy", new StringValue(str)));
            if (enabled == RebootBannerState.Windowed) {
                if (Build.VERSION.SDK_INT >= 23) {
                    int installWindowStart = systemService.getSystemUpdatePolicy().getInstallWindowStart();
                    // A negative value means no start time is given, so the entry is left out. The
                    // end time is checked the same way.
                    if (installWindowStart >= 0) {
                        String str2 = formatWindowTime(installWindowStart);
                        list.add(new ReportEntry("windowStartTime", new StringValue(str2)));
                    }
                }
                if (Build.VERSION.SDK_INT >= 23) {
                    int installWindowEnd = systemService.getSystemUpdatePolicy().getInstallWindowEnd();
                    if (installWindowEnd >= 0) {
                        String str3 = formatWindowTime(installWindowEnd);
                        // The end time is stored under the key "windowStartEnd".
                        list.add(new ReportEntry("windowStartEnd", new StringValue(str3)));
                    }
                }
            }
        }
        return list;
    }

    // Turns minutes after midnight into an "HH:mm" string in UTC.
    private static String formatWindowTime(int i) {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        instance.set(1, 0);
        instance.set(2, 0);
        instance.set(5, 0);
        instance.set(11, 0);
        instance.set(12, i);
        instance.set(13, 0);
        instance.set(14, 0);
        String format = simpleDateFormat.format(instance.getTime());
        String substring = format.substring(11, 16);
        return substring;
    }
}
