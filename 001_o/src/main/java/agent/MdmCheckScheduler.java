package agent;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;
import eu.ixlabex.mdmagentoem.services.OreoRegisterService;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.NoWhenBranchMatchedException;

import common.ServiceUtils;
import o.PrefsUtil;
import o.ScreenEvents;

/**
 * Polls the server every 90 seconds and handles the replies to two requests, told apart by request
 * id.
 */
public final class MdmCheckScheduler implements RequestCallback {
   private static String utilsTag = "OEMPushUtils";
   public TimerTask task;
   public Timer timer;
   private Context context;

   public MdmCheckScheduler(Context context) {
      this.context = context;
   }

   /**
    * Calling this again replaces the old timer and task, so only one schedule runs at a time.
    */
   public final void schedule() {
      Timer oldTimer = this.timer;
      if (oldTimer != null) {
         oldTimer.cancel();
         this.timer.purge();
      }

      // A cancelled Timer cannot take new tasks, so a new one is needed every time.
      this.timer = new Timer();
      TimerTask oldTask = this.task;
      if (oldTask != null) {
         oldTask.cancel();
      }

      this.task = new MdmCheckTask(this);
      Timer newTimer = this.timer;
      TimerTask newTask = this.task;
      // The first run is after 90000 ms (90 s), then one every 90 s. Timer.schedule is
      // fixed-delay, so a slow run pushes later runs back.
      newTimer.schedule(newTask, 90000L, 90000L);
   }

   public final void fetchNotifications() {
      Context appContext = AgentApp.context();
      AgentPrefs.Scope.ContextHolder prefs = new AgentPrefs.Scope.ContextHolder(appContext);
      // On Failure screenOn stays null, which skips the transition check and leaves the stored
      // value unchanged.
      Outcome screenState = ScreenStateProvider.getInstance().queryScreenOn();
      Boolean screenOn;
      if (screenState instanceof Outcome.Failure) {
         screenOn = null;
      } else {
         if (!(screenState instanceof Outcome.Success)) {
            throw new NoWhenBranchMatchedException();
         }

         screenOn = (Boolean) screenState.value;
      }

      if (screenOn != null) {
         boolean isScreenOn = screenOn;
         boolean wasScreenOn = PrefsUtil.getBoolean(prefs.context, "IxlabexAgentPrefs", "lastCheckScreenOn");
         // Events fire only on a change since the previous check. Two checks with the screen on in
         // a row fire nothing.
         if (!wasScreenOn && isScreenOn) {
            ScreenEvents.onScreenTurnedOn();
         } else if (wasScreenOn && !isScreenOn) {
            ScreenEvents.onScreenTurnedOff();
         }

         PrefsUtil.putBoolean(prefs.context, "IxlabexAgentPrefs", "lastCheckScreenOn", isScreenOn);
      }

      // Restarts OreoRegisterService on API 26+ if it has stopped. A failure is only logged, and
      // the fetch still goes ahead.
      if (Build.VERSION.SDK_INT >= 26) {
         try {
            Context serviceContext = AgentApp.context();
            if (!ServiceUtils.isServiceRunning(serviceContext, OreoRegisterService.class)) {
               serviceContext.startService(new Intent(serviceContext, OreoRegisterService.class));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      String token = TokenCrypto.decrypt(TokenCrypto.readStoredToken(AgentApp.context()), "TOKEN_KEY_PLACEHOLDER");
      HashMap<String, String> params = new HashMap<>();
      params.put("mdmToken", token);
      String tag = utilsTag;
      com.google.firebase.R.write();
      StringBuilder url = new StringBuilder();
      url.append(com.google.firebase.R.read);
      url.append(com.google.firebase.R.MediaBrowserCompat$CustomActionResultReceiver);
      url.append("/");
      url.append(com.google.firebase.R.write);
      // Request id 12098771 sends the reply to the matching branches of onFinished and onError.
      url.append("/api/latest/mdm/get_notifications");
      (new ApiRequest(12098771, tag, url.toString(), this)).send(params, null, -1, 2);
   }

   @Override
   public final void onResponse(int requestId, String body) {
      // Id 0 is the follow-up request sent from onFinished. Its body goes to
      // MdmNotificationProcessor after the check time is stored and broadcast.
      if (requestId == 0) {
         TimeReceiver.onServerResponse();
         PrefsUtil.putString(this.context, "IxlabexAgentPrefs", "LastMDMCheck", DateFormatUtil.format(GregorianCalendar.getInstance()));
         Context receiverContext = this.context;
         Intent notifyIntent = new Intent("NotifyNewMDMCheck");
         receiverContext.sendBroadcast(notifyIntent);
         new MdmNotificationProcessor(body, AgentApp.context());
      }
   }

   @Override
   public final void onFinished(int requestId, String body, int statusCode) {
      if (requestId == 12098771) {
         TimeReceiver.onServerResponse();
         // Only a 200 can start the follow-up request, and only when NotificationPolicy allows it.
         if (statusCode == 200) {
            if (NotificationPolicy.shouldFetch()) {
               String token = TokenCrypto.decrypt(TokenCrypto.readStoredToken(AgentApp.context()), "TOKEN_KEY_PLACEHOLDER");
               HashMap<String, String> params = new HashMap<>();
               params.put("mdmToken", token);
               (new ApiRequest(0, utilsTag, com.google.firebase.R.MediaMetadataCompat(), this)).send(params, null, -1, 2);
            }
         } else {
            NotificationPolicy.onCheckFailed();
            // Unknown sources stay open only while still required; otherwise the flag is cleared
            // and they are closed.
            if (UnknownSourcesState.isEnabled() && PrefsUtil.getBoolean(this.context, "IxlabexAgentPrefs", "unknownSourcesKeptOpen")) {
               if (UnknownSourcesState.isStillRequired()) {
                  UnknownSourcesController.keepOpen(this.context);
               } else {
                  PrefsUtil.putBoolean(AgentApp.context(), "IxlabexAgentPrefs", "unknownSourcesKeptOpen", false);
                  UnknownSourcesController.close();
               }
            }
         }
      }

   }

   @Override
   public final void onError(int requestId, String tag, String message, Integer statusCode, String error, String description) {
      // For either request, a 401 with invalid_access asks TimeReceiver to check the device date
      // and time, if that check is allowed.
      if (requestId != 0) {
         if (requestId == 12098771 && statusCode == 401 && error.equalsIgnoreCase("invalid_access") && TimeReceiver.canCheckDateTime()) {
            Context appContext = AgentApp.context();
            Intent checkIntent = (new Intent(AgentApp.context(), TimeReceiver.class)).setAction("action_check_date_time");
            appContext.sendBroadcast(checkIntent);
         }
      } else if (statusCode == 401 && error.equalsIgnoreCase("invalid_access") && TimeReceiver.canCheckDateTime()) {
         Intent checkIntent = (new Intent(AgentApp.context(), TimeReceiver.class)).setAction("action_check_date_time");
         AgentApp.context().sendBroadcast(checkIntent);
      }

   }
}
