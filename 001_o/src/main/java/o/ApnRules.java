package o;

import android.telephony.data.ApnSetting;

import org.json.JSONObject;

/** The override APN rules of a CellularConfigKnobSet as {@link ApnOverrideTask} reads and reports them ({@link agent.ApnPayload}). */
public final class ApnRules {

    private ApnRules() {
    }

    public static ApnSetting parseApn(JSONObject rule) {
        return agent.ApnPayload.buildApnSetting(rule);
    }

    public static boolean isSameApn(ApnSetting a, ApnSetting b) {
        return agent.ApnPayload.isSameApn(a, b);
    }

    public static void reportError(int errorType, String errorCode, String errorMessage, Integer payloadUuid) {
        agent.ApnPayload.sendPayloadFail(errorType, errorCode, errorMessage, payloadUuid);
    }

    public static void complete(Integer payloadUuid) {
        agent.ApnPayload.sendPayloadFinish(payloadUuid);
    }
}
