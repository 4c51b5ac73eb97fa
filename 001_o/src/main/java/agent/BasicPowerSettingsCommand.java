/*
 * A power settings command whose hooks apply nothing: each reports a fixed result code and calls
 * getUpdateDNSStatus, ignoring its argument.
 */
package agent;

import android.content.Context;

import org.json.JSONArray;

public final class BasicPowerSettingsCommand extends PowerSettingsCommand {
   public BasicPowerSettingsCommand(Context context, String json) {
      super(context, json);
   }

   @Override
   protected final void applyShutdownTime(Integer shutdownTime) {
      this.sendResult(7, null);
      this.getUpdateDNSStatus();
   }

   @Override
   protected final void applySchedules(JSONArray schedules) {
      this.sendResult(6, null);
      this.getUpdateDNSStatus();
   }
}
