package o;

import payload.PrivateDnsPayload;

/**
 * The result of setting the global private DNS mode, reported for the private DNS payload
 * (payload type 18, {@link PrivateDnsPayload}).
 */
public final class DnsModeResult {

    private DnsModeResult() {
    }

    /** PRIVATE_DNS_SET_NO_ERROR. */
    public static boolean isSuccess(int error) {
        return PrivateDnsPayload.isNoError(error);
    }

    /** The name of the DevicePolicyManager PRIVATE_DNS_SET_* result. */
    public static String describe(int error) {
        return PrivateDnsPayload.errorName(error);
    }

    /** Broadcasts payloadFail for the payload. */
    public static void reportFailure(int errorType, String errorCode, String errorMessage, Integer payloadUuid) {
        PrivateDnsPayload.sendPayloadFail(errorType, errorCode, errorMessage, payloadUuid);
    }

    /** Broadcasts finishPayloadAction for the payload. */
    public static void complete(Integer payloadUuid) {
        PrivateDnsPayload.finishPayload(payloadUuid);
    }
}
