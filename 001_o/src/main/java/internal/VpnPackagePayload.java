/*
 * Carries out a VPN package payload entirely in its constructor through broadcasts that all share
 * one random id. It first sends a start notice to PayloadApplicationReceiver. On API 24 or higher
 * it then sends VPNPackageCommand with the optional appIdentifier to CommandReceiver and returns
 * at once. The finishPayloadAction broadcast is therefore sent only on older APIs or after a
 * failure that was reported as payloadFail.
 */
package internal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

import o.AgentApp;
import o.AppContext;

public final class VpnPackagePayload extends PayloadBase {
   private static final String CALLER_NAME = "VPNPackageKnobSet";
   private Context context;
   private Integer payloadUuid;

   public VpnPackagePayload(String payloadJson) {
      super(payloadJson);
      this.context = AgentApp.getContext();
      // nextInt(Integer.MAX_VALUE) returns 0 to 2147483646, so the id is never negative.
      this.payloadUuid = (new Random()).nextInt(Integer.MAX_VALUE);
      Intent intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
      intent.setAction("startPayloadAction");
      intent.putExtra("payloadUuid", this.payloadUuid);
      intent.putExtra("payloadType", 14);
      this.context.sendBroadcast(intent);
      boolean supported;
      if (Build.VERSION.SDK_INT >= 24) {
         supported = true;
      } else {
         supported = false;
      }

      if (supported) {
         try {
            String appIdentifier;
            // A missing appIdentifier key sends a null extra instead of failing.
            if (this.payload.has("appIdentifier")) {
               appIdentifier = this.payload.getString("appIdentifier");
            } else {
               appIdentifier = null;
            }

            intent = new Intent(this.context, CommandReceiver.class);
            intent.putExtra("COMMAND", "VPNPackageCommand");
            intent.putExtra("appIdentifier", appIdentifier);
            intent.putExtra("UUID", this.payloadUuid);
            intent.putExtra("caller", CALLER_NAME);
            this.context.sendBroadcast(intent);
            return;
         } catch (Exception e) {
            // The failure broadcast stores the id under UUID rather than payloadUuid, with error
            // type 1 and the exception's message.
            String message = e.getMessage();
            intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
            intent.setAction("payloadFail");
            intent.putExtra("payloadType", 14);
            intent.putExtra("UUID", this.payloadUuid);
            intent.putExtra("errorType", 1);
            intent.putExtra("errorMessage", message);
            this.context.sendBroadcast(intent);
            e.printStackTrace();
         }
      }

      intent = new Intent(AppContext.get(), PayloadApplicationReceiver.class);
      intent.setAction("finishPayloadAction");
      intent.putExtra("payloadUuid", this.payloadUuid);
      intent.putExtra("payloadType", 14);
      this.context.sendBroadcast(intent);
   }
}
