package o;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import eu.ixlabex.mdmagentoem.R;

/**
 * The global proxy's host check from Android R on (deActivateLicense): on its own thread the host
 * is resolved (or taken as an IPv4 address) and probed at the port; then, on the main thread, the
 * proxy is set, or the payload fails and is finished.
 */
public final class addOutgoingSmsExceptionPattern implements Runnable {
    private final String host;
    private final int port;
    private final Integer payloadUuid;

    public addOutgoingSmsExceptionPattern(String host, int port, Integer payloadUuid) {
        this.host = host;
        this.port = port;
        this.payloadUuid = payloadUuid;
        new Thread(this).start();
    }

    @Override
    public void run() {
        Context context = FirewallResponse$ErrorCode.getAppContext();
        boolean reachable = (deActivateLicense.isResolvable(host) || deActivateLicense.isValidIpv4(host))
                && deActivateLicense.checkConnection(context, host, port, payloadUuid);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (reachable) {
                deActivateLicense.applyProxy(context, host, port, payloadUuid);
            } else {
                deActivateLicense.sendPayloadFail(5, null, context.getString(R.string.dialog_error_network), payloadUuid);
                deActivateLicense.finishPayload(payloadUuid);
            }
        });
    }
}
