/*
 * Applies the allowSwitchUser setting. It first stores the inverse of the allowed value as
 * isUserSwitchForbidden in preferences. For a device owner on API 28 or higher, it then handles
 * the no_user_switch user restriction. Finally it calls reportResult.
 */
package internal;

import android.content.Context;
import android.os.Build;

import o.AgentApp;
import o.Prefs;

public final class UserSwitchPolicy extends RestrictionPolicy {
   public UserSwitchPolicy(Boolean value) {
      super(value);
   }

   @Override
   public final void apply(Context context) {
      PolicyState state = new PolicyState(context, getValue());
      Prefs.putBoolean(state.context, "getPayloadPref", "isUserSwitchForbidden", state.allowed ^ true);
      if (DeviceOwnership.isDeviceOwner(state.context) && Build.VERSION.SDK_INT >= 28) {
         if (state.allowed) {
            UserRestrictionRemoval removal = new UserRestrictionRemoval("no_user_switch");
            // When switching is allowed, the removal's payload is submitted to the app's task
            // runner.
            AgentApp.getTaskRunner().submit(removal.payload);
         } else {
            new UserRestrictionAddition("no_user_switch");
         }
      }

      this.reportResult(context, false, null);
   }

   @Override
   public final String getKey() {
      return "allowSwitchUser";
   }
}
