/*
 * A command that reads the isOn boolean from an Intent in parse and then sets device standby
 * through DeviceController in execute, so parse must run first.
 */
package o;

import android.content.Context;
import android.content.Intent;

public final class StandbyActionHandler extends ActionCommand {
   private Boolean enabled;

   public StandbyActionHandler() {
      super("StandbyAction");
   }

   @Override
   public final void execute(Context context) {
      Boolean enabled = this.enabled;
      // A missing extra leaves enabled null. This is reported as errorcode_A3501, and standby is
      // left unchanged.
      if(enabled == null) {
         this.reportError("errorcode_A3501");
         return;
      }
      if(enabled.booleanValue()) {
         DeviceController.getInstance().setStandby(true);
      }
      else {
         DeviceController.getInstance().setStandby(false);
      }

      // Success is reported only after the standby call has returned.
      this.reportSuccess();
   }

   @Override
   public final void parse(Intent intent) {
      this.enabled = IntentExtras.getBoolean(intent, "isOn");
   }
}
