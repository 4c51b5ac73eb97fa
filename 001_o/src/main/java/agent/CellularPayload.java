/*
 * Applies a cellular payload of type 11, and does all of its work inside the constructor by
 * sending broadcasts. It first sends a start broadcast to PayloadApplicationReceiver under a
 * random uuid. If the device is managed on API 28 or later, or holds an active Knox license with
 * Knox support, it passes the apnList string to CommandReceiver. When there is no apnList, or the
 * device meets neither condition, it sends finish at once. An exception sends a failure and then a
 * finish. The same uuid goes with every broadcast for this payload.
 */
package agent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

import o.ContextProvider;
import o.KnoxSupport;
import o.LicenseStatus;
import o.Prefs;

public final class CellularPayload extends PayloadItem {
    private static final String CALLER = "CellularConfigKnobSet";
    private Context context = AgentApp.getContext();
    /**
     * Random value in [0, Integer.MAX_VALUE). Field initializers run after super(text) and before
     * the constructor body, so the first broadcast already carries it.
     */
    private Integer payloadUuid = Integer.valueOf(new Random().nextInt(Integer.MAX_VALUE));

    public CellularPayload(String text) {
        super(text);
        Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 11);
        this.context.sendBroadcast(intent);
        // The Knox license status is read from the "IxlabexAgentPrefs" preferences each time a
        // payload is built.
        if ((ManagementUtils.isManaged(this.context) && Build.VERSION.SDK_INT >= 28) || (LicenseStatus.fromValue(Prefs.getString(ContextProvider.get(), "IxlabexAgentPrefs", "knoxLicenseStatus")) == LicenseStatus.Active && (KnoxSupport.isSupported() || KnoxSupport.isLegacySupported()))) {
            try {
                if (this.payloadParams.has("apnList")) {
                    String apnList = this.payloadParams.getString("apnList");
                    intent = new Intent(this.context, CommandReceiver.class);
                    intent.putExtra("COMMAND", "cellularCommand");
                    intent.putExtra("apnList", apnList);
                    intent.putExtra("UUID", this.payloadUuid);
                    intent.putExtra("caller", CALLER);
                    this.context.sendBroadcast(intent);
                    // The apnList path returns without calling finishPayload; only the uuid and
                    // the caller name go along with the command.
                    return;
                }
                finishPayload();
                return;
            } catch (Exception e) {
                String message = e.getMessage();
                intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
                intent.setAction("payloadFail");
                intent.putExtra("payloadUuid", this.payloadUuid);
                intent.putExtra("payloadType", 11);
                intent.putExtra("errorType", 1);
                intent.putExtra("errorMessage", message);
                this.context.sendBroadcast(intent);
                e.printStackTrace();
            }
        }
        finishPayload();
    }

    private void finishPayload() {
        Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 11);
        this.context.sendBroadcast(intent);
    }
}
