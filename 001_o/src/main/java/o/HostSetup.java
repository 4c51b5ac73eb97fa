package o;

import android.content.Context;

/**
 * The names HostCheckTask and HostApplyTask give the global proxy payload's steps; they are the
 * static helpers of {@link deActivateLicense}.
 */
final class HostSetup {

    private HostSetup() {
    }

    static boolean canResolve(String host) {
        return deActivateLicense.isResolvable(host);
    }

    static boolean canApply(Context context, String host, int port, Integer payloadUuid) {
        return deActivateLicense.checkConnection(context, host, port, payloadUuid);
    }

    static void apply(Context context, String host, int port, Integer payloadUuid) {
        deActivateLicense.applyProxy(context, host, port, payloadUuid);
    }

    static void reportError(int errorType, String errorCode, String errorMessage, Integer payloadUuid) {
        deActivateLicense.sendPayloadFail(errorType, errorCode, errorMessage, payloadUuid);
    }

    static void complete(Integer payloadUuid) {
        deActivateLicense.finishPayload(payloadUuid);
    }
}
