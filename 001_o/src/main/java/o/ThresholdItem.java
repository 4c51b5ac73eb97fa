/*
 * Reports thresholdPerc from the last saved memory report. A missing key, or a value that cannot
 * be read as an integer, gives a null value.
 */
package o;

import org.json.JSONException;
import org.json.JSONObject;

public final class ThresholdItem extends ReportItem {

    public ThresholdItem() {
        super("thresholdPerc", new IntValue(thresholdPercent()));
    }

    private static Integer thresholdPercent() {
        JSONObject lastReport = PrefsUtil.getJson(DeviceState.getContext(), "IxlabexAgentPrefs", "lastMemReport");

        if (lastReport.has("thresholdPerc")) {
            try {
                return lastReport.getInt("thresholdPerc");
            } catch (JSONException e) {
                return null;
            }
        }

        return null;
    }
}
