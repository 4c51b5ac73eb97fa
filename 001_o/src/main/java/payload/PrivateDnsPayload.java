/*
 * Reads a private DNS mode and server name from the payload and, on Android Q or later when
 * KnoxStatus.isActive is true, hands them to PrivateDnsTask. It first sends a start broadcast
 * under a random UUID. Any path that does not create the task ends with finishPayload, and read
 * errors are reported through sendPayloadFail. errorName and isNoError map integer result codes,
 * with 0 meaning success.
 */
package payload;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

import o.AgentApp;
import o.ContextHolder;
import o.PrivateDnsTask;

public final class PrivateDnsPayload extends BasePayload {
    private Context context;
    private Integer payloadUuid;
    /**
     * -1 means no protocol was read; 1 and 2 are what the name form maps to, and any other number
     * from getInt is kept as given.
     */
    private int dnsProtocol;
    private String serverName;

    public PrivateDnsPayload(String payload) {
        super(payload);
        this.dnsProtocol = -1;
        this.serverName = null;
        this.context = ContextHolder.getContext();
        Random rand = new Random();
        this.payloadUuid = rand.nextInt(Integer.MAX_VALUE);
        Intent intent = new Intent(AgentApp.getAppContext(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 18);
        this.context.sendBroadcast(intent);
        // Below Q, or when KnoxStatus.isActive is false, nothing is read and only finishPayload is
        // broadcast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            boolean knoxStatus = KnoxStatus.isActive(this.context);
            if (knoxStatus) {
                if (payloadJson.has("DNSProtocol")) {
                    // A missing key or a JSON null leaves dnsProtocol at -1, which later leads to
                    // finishPayload with no failure broadcast.
                    if (!payloadJson.isNull("DNSProtocol")) {
                        try {
                            this.dnsProtocol = payloadJson.getInt("DNSProtocol");
                        } catch (Exception e) {
                            // the protocol may also be given by name: 2 for TLS, 1 for anything else
                            try {
                                // For example, "tls" makes getInt throw and then becomes 2 here,
                                // while "https" becomes 1.
                                String dnsProtoStr = payloadJson.getString("DNSProtocol");
                                if (dnsProtoStr != null) {
                                    if (dnsProtoStr.equalsIgnoreCase("TLS")) {
                                        this.dnsProtocol = 2;
                                    } else {
                                        this.dnsProtocol = 1;
                                    }
                                }
                            } catch (Exception e2) {
                                // This failure carries the message of the first exception e, not
                                // e2, and leaves dnsProtocol at -1.
                                sendPayloadFail(1, "errorcode_P1801", e.getMessage(), this.payloadUuid);
                            }
                        }
                    }
                }
                if (payloadJson.has("ServerName") && !payloadJson.isNull("ServerName")) {
                    try {
                        this.serverName = payloadJson.getString("ServerName");
                    } catch (Exception e3) {
                        // An unreadable ServerName is reported (errorType 4, no message) only when
                        // TLS was chosen; otherwise it is ignored and serverName stays null.
                        if (this.dnsProtocol == 2) {
                            this.serverName = null;
                            sendPayloadFail(4, "errorcode_P1804", null, this.payloadUuid);
                        }
                    }
                }
                // Protocol 1 runs the task even with no server name. Protocol 2 without a name,
                // -1, or any other number such as 5 falls through to finishPayload.
                if (this.dnsProtocol == 1 || (this.dnsProtocol == 2 && this.serverName != null)) {
                    // No finishPayload is sent on this path, and the created object is not kept.
                    new PrivateDnsTask(this.dnsProtocol, this.serverName, this.payloadUuid);
                    return;
                } else {
                    finishPayload(this.payloadUuid);
                    return;
                }
            }
            finishPayload(this.payloadUuid);
            return;
        }
        finishPayload(this.payloadUuid);
        return;
    }

    /**
     * Static, so it uses the application context from AgentApp instead of the instance context
     * field; pI is the payload UUID.
     */
    public static void sendPayloadFail(int errorType, String errorCode, String errorMessage, Integer pI) {
        Intent intent = new Intent(AgentApp.getAppContext(), PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadType", 18);
        intent.putExtra("payloadUuid", pI);
        intent.putExtra("errorType", errorType);
        intent.putExtra("errorMessage", errorMessage);
        intent.putExtra("errorCode", errorCode);
        AgentApp.getAppContext().sendBroadcast(intent);
    }

    public static void finishPayload(Integer pI) {
        Intent cleanupIntent = new Intent(AgentApp.getAppContext(), PayloadApplicationReceiver.class);
        cleanupIntent.setAction("finishPayloadAction");
        cleanupIntent.putExtra("payloadUuid", pI);
        cleanupIntent.putExtra("payloadType", 18);
        AgentApp.getAppContext().sendBroadcast(cleanupIntent);
    }

    /**
     * Listing the default label first changes nothing: codes 0, 1 and 2 get their own names, and
     * every other code, including negatives, gives the unknown name.
     */
    public static String errorName(int err) {
        switch (err) {
            default:
                return "PRIVATE_DNS_SET_UNKNOWN_ERROR";
            case 0:
                return "PRIVATE_DNS_SET_NO_ERROR";
            case 1:
                return "PRIVATE_DNS_SET_ERROR_HOST_NOT_SERVING";
            case 2:
                return "PRIVATE_DNS_SET_ERROR_FAILURE_SETTING";
        }
    }

    /**
     * Only 0 counts as success, the same code errorName calls NO_ERROR.
     */
    public static boolean isNoError(int err) {
        return err == 0;
    }
}
