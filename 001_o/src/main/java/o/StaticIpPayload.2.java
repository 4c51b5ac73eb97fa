package o;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

/**
 * Reads static IP settings and forwards them as one command. Below API 21 it only sends the start
 * and finish broadcasts.
 */
public final class StaticIpPayload extends JsonPayload
{
    private final static String CALLER = "StaticIpKnobSet";
    private Context context;
    private Integer uuid;
    
    public StaticIpPayload(final String s) {
        super(s);
        this.context = AppContextHolder.getContext();
        this.uuid = new Random().nextInt(Integer.MAX_VALUE);
        final Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("startPayloadAction");
        intent.putExtra("payloadUuid", this.uuid);
        intent.putExtra("payloadType", 13);
        this.context.sendBroadcast(intent);
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                String string;
                // The optional string fields become null extras when the key is absent.
                if (json.has("ipAddress")) {
                    string = json.getString("ipAddress");
                }
                else {
                    string = null;
                }
                String string2;
                if (json.has("subnetMask")) {
                    string2 = json.getString("subnetMask");
                }
                else {
                    string2 = null;
                }
                String string3;
                if (json.has("gateway")) {
                    string3 = json.getString("gateway");
                }
                else {
                    string3 = null;
                }
                String string4;
                if (json.has("dns1")) {
                    string4 = json.getString("dns1");
                }
                else {
                    string4 = null;
                }
                String string5;
                if (json.has("dns2")) {
                    string5 = json.getString("dns2");
                }
                else {
                    string5 = null;
                }
                int int1;
                if (json.has("prefixLength")) {
                    int1 = json.getInt("prefixLength");
                }
                else {
                    // -1 marks an absent prefixLength.
                    int1 = -1;
                }
                // getBoolean throws when the key is missing or not a boolean, so both flags are
                // required. A missing flag sends a failure and no command.
                final boolean boolean1 = json.getBoolean("resetStaticIp");
                final boolean boolean2 = json.getBoolean("setIpAsDHCP");
                final Intent intent2 = new Intent(this.context, CommandReceiver.class);
                intent2.putExtra("COMMAND", "staticIpCommand");
                intent2.putExtra("ipAddress", string);
                intent2.putExtra("subnetMask", string2);
                intent2.putExtra("gateway", string3);
                intent2.putExtra("dns1", string4);
                intent2.putExtra("dns2", string5);
                intent2.putExtra("prefixLength", int1);
                intent2.putExtra("resetStaticIp", boolean1);
                intent2.putExtra("setIpAsDHCP", boolean2);
                intent2.putExtra("UUID", this.uuid);
                intent2.putExtra("caller", StaticIpPayload.CALLER);
                this.context.sendBroadcast(intent2);
                // Returning here means the finish broadcast is sent only when no command was sent,
                // that is below API 21 or after a failure.
                return;
            }
            catch (Exception ex) {
                // Any exception, not only JSON errors, ends up here. This failure broadcast
                // carries no errorCode extra.
                final String message = ex.getMessage();
                final Intent intent3 = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
                intent3.setAction("payloadFail");
                intent3.putExtra("payloadType", 13);
                intent3.putExtra("errorType", 1);
                intent3.putExtra("payloadUuid", this.uuid);
                intent3.putExtra("errorMessage", message);
                this.context.sendBroadcast(intent3);
                ex.printStackTrace();
            }
        }
        final Intent intent4 = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent4.setAction("finishPayloadAction");
        intent4.putExtra("payloadUuid", this.uuid);
        intent4.putExtra("payloadType", 13);
        this.context.sendBroadcast(intent4);
    }
}
