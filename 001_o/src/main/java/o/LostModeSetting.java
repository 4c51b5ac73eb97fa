/*
 * Turns lost mode on or off on a managed device according to the boolean extra "enable" of the
 * intent given by setIntent before apply. Enabling stores the flag, shows a lock screen note,
 * disables the status bar, blocks factory reset, sets a wallpaper and schedules a periodic lost
 * mode job. Disabling reverses most of these steps, restores any saved note, cancels the jobs and
 * queues an UpdateInfosAction. Some failures are broadcast to ErrorReportReceiver with the
 * intent's actionId and type. Without device owner rights only the result report to PendingActions
 * is made.
 */
package o;

import android.app.WallpaperManager;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PersistableBundle;

import eu.ixlabex.mdmagentoem.receiver.ApplicatedActionReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.services.LostModeJob;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONObject;

public final class LostModeSetting implements KioskSetting {
   private static final String COMMAND_CALLER = "LostModeCommand";
   /**
    * Must be set through setIntent before apply, which reads it without a null check; the
    * error-report paths check it anyway.
    */
   private Intent intent;

   // Takes the first free job id from the base value and schedules the periodic lost mode job with it.
   private static void scheduleLostModeJob(Context context) {
      int jobId = 21032018;

      while(true) {
         if (!JobIdHelper.isJobIdAvailable(context, jobId)) {
            ++jobId;
            continue;
         }

         PersistableBundle extras = new PersistableBundle();
         // The jobType tag is the same string cancelLostModeJobs passes to JobIdHelper.findJobIds.
         extras.putString("jobType", "lostModeJob");
         ((JobScheduler)context.getSystemService("jobscheduler")).schedule((new JobInfo.Builder(jobId, new ComponentName(context, LostModeJob.class))).setRequiredNetworkType(1).setPersisted(true).setPeriodic(900000L).setExtras(extras).build());
         return;
      }
   }

   /**
    * Cancels every id JobIdHelper returns for the lostModeJob tag; if none is found, nothing is
    * cancelled.
    */
   private static void cancelLostModeJobs(Context context) {
      JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
      Iterator jobIds = JobIdHelper.findJobIds(context, "lostModeJob").iterator();

      while(jobIds.hasNext()) {
         int jobId = (Integer)jobIds.next();
         scheduler.cancel(jobId);
      }
   }

   @Override
   public final void setIntent(Intent intent) {
      this.intent = intent;
   }

   @Override
   public final void apply(Context context) {
      if (DeviceOwnerCheck.isDeviceOwner(context)) {
         // A missing enable extra counts as false, so such an intent takes the disable path.
         if (this.intent.getBooleanExtra("enable", false)) {
            String message = this.intent.getStringExtra("message");
            String phoneNumber = this.intent.getStringExtra("phoneNumber");
            PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "LostModeEnabled", true);
            DevicePolicyManager policyManager = (DevicePolicyManager)context.getSystemService("device_policy");
            ComponentName admin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
            if (DeviceOwnerCheck.isDeviceOwner(context) && Build.VERSION.SDK_INT >= 24) {
               try {
                  // A new note needs both a message and a phone number; "Please call" and "123"
                  // give "Please call\n\nTel: 123". Otherwise the saved lastLockScreenNote is
                  // shown, or the note is cleared with null.
                  if (message != null && !message.isEmpty() && phoneNumber != null && !phoneNumber.isEmpty()) {
                     applyLockScreenNote(policyManager, admin, String.format("%s\n\nTel: %s", message, phoneNumber));
                  } else {
                     String savedNote = PrefsHelper.getString(context, "IxlabexAgentPrefs", "lastLockScreenNote");
                     if (savedNote != null && !savedNote.isEmpty()) {
                        applyLockScreenNote(policyManager, admin, savedNote);
                     } else {
                        applyLockScreenNote(policyManager, admin, (String)null);
                     }
                  }
               } catch (SecurityException e) {
                  // Reports the failure as a reportError broadcast carrying the command's actionId
                  // and type and the exception message.
                  String errorMessage = e.getMessage();
                  Intent current = this.intent;
                  if (current != null) {
                     Intent report = new Intent(context, ErrorReportReceiver.class);
                     report.putExtra("reportErrorAction", true);
                     report.putExtra("actionId", current.getStringExtra("actionId"));
                     report.putExtra("type", current.getStringExtra("type"));
                     report.putExtra("errorDescription", errorMessage);
                     report.putExtra("COMMAND", "reportError");
                     report.putExtra("caller", COMMAND_CALLER);
                     context.sendBroadcast(report);
                  }
               }
            }

            if (Build.VERSION.SDK_INT >= 23) {
               // Status bar control needs API 23; below that the status bar stays usable.
               policyManager.setStatusBarDisabled(admin, true);
            }

            // From API 28, as device or profile owner, both helper calls get the command name and
            // true; a SecurityException there is only logged.
            if (Build.VERSION.SDK_INT >= 28 && (DeviceOwnerCheck.isDeviceOwner(context) || ((DevicePolicyManager)context.getSystemService("device_policy")).isProfileOwnerApp(context.getPackageName()))) {
               try {
                  androidx.activity.R.write(context, "LostModeCommand", true);
                  androidx.activity.R.RemoteActionCompatParcelizer(context, "LostModeCommand", true);
               } catch (SecurityException e) {
                  e.printStackTrace();
               }
            }

            // No try here, so a runtime exception leaves apply before the wallpaper, job and
            // result steps run.
            policyManager.addUserRestriction(admin, "no_factory_reset");
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

            try {
               // Sets the wallpaper from the bundled resource with this id. An IOException is
               // reported like the note failure above, and the later steps still run.
               wallpaperManager.setResource(2131165330);
            } catch (IOException e) {
               String errorMessage = e.getMessage();
               Intent current = this.intent;
               if (current != null) {
                  Intent report = new Intent(context, ErrorReportReceiver.class);
                  report.putExtra("reportErrorAction", true);
                  report.putExtra("actionId", current.getStringExtra("actionId"));
                  report.putExtra("type", current.getStringExtra("type"));
                  report.putExtra("errorDescription", errorMessage);
                  report.putExtra("COMMAND", "reportError");
                  report.putExtra("caller", COMMAND_CALLER);
                  context.sendBroadcast(report);
               }
            }

            // The job is scheduled only after all settings above, and then the result is sent with
            // null status and detail.
            scheduleLostModeJob(context);
            this.sendLostModeResult((String)null, (String)null);
            return;
         }

         DevicePolicyManager policyManager = (DevicePolicyManager)context.getSystemService("device_policy");
         ComponentName admin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
         // Factory reset is allowed again only when the allowEraseContentAndSettings setting is
         // true; otherwise the restriction stays, and a failure to set it is only logged.
         if (AgentSettings.getBoolean(AppContext.get(), "allowEraseContentAndSettings", false)) {
            policyManager.clearUserRestriction(admin, "no_factory_reset");
         } else {
            try {
               policyManager.addUserRestriction(admin, "no_factory_reset");
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         context.getSystemService("location");
         // The stored flag is set to false first. Then the cached wallpaper is dropped and the
         // wallpaper is reset to the system default; an IOException is reported as in the enable
         // path.
         PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "LostModeEnabled", false);
         WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);
         wallpaperManager.forgetLoadedWallpaper();

         try {
            wallpaperManager.clear();
         } catch (IOException e) {
            String errorMessage = e.getMessage();
            Intent current = this.intent;
            if (current != null) {
               Intent report = new Intent(context, ErrorReportReceiver.class);
               report.putExtra("reportErrorAction", true);
               report.putExtra("actionId", current.getStringExtra("actionId"));
               report.putExtra("type", current.getStringExtra("type"));
               report.putExtra("errorDescription", errorMessage);
               report.putExtra("COMMAND", "reportError");
               report.putExtra("caller", COMMAND_CALLER);
               context.sendBroadcast(report);
            }
         }

         // The note is cleared first, then the saved lastLockScreenNote, if any, is put back; a
         // SecurityException while restoring is ignored.
         if (DeviceOwnerCheck.isDeviceOwner(context) && Build.VERSION.SDK_INT >= 24) {
            applyLockScreenNote(policyManager, admin, (String)null);
         }

         if (DeviceOwnerCheck.isDeviceOwner(context) && Build.VERSION.SDK_INT >= 24) {
            try {
               String savedNote = PrefsHelper.getString(context, "IxlabexAgentPrefs", "lastLockScreenNote");
               if (savedNote != null && !savedNote.isEmpty()) {
                  applyLockScreenNote(policyManager, admin, savedNote);
               } else {
                  applyLockScreenNote(policyManager, admin, (String)null);
               }
            } catch (SecurityException e) {
            }
         }

         if (Build.VERSION.SDK_INT >= 28 && (DeviceOwnerCheck.isDeviceOwner(context) || ((DevicePolicyManager)context.getSystemService("device_policy")).isProfileOwnerApp(context.getPackageName()))) {
            try {
               androidx.activity.R.write(context, "LostModeCommand", false);
               androidx.activity.R.RemoteActionCompatParcelizer(context, "LostModeCommand", false);
            } catch (SecurityException e) {
               e.printStackTrace();
            }
         }

         // Every lost mode job is cancelled, whatever id it got when it was scheduled.
         cancelLostModeJobs(context);
         // ActionMessages.create may return null, and then no UpdateInfosAction is queued or
         // started.
         JSONObject updateAction = ActionMessages.create("UpdateInfosAction", new JSONObject());
         if (updateAction != null) {
            ArrayList<String> actions = new ArrayList<>();
            actions.add(updateAction.toString());
            new PendingActions(actions);
            // The started mark is set before the startActions broadcast goes out, so no broadcast
            // is sent while the mark stays set.
            if (!AgentSettings.isActionsStarted(AppContext.get())) {
               AgentSettings.setActionsStarted(AppContext.get(), true);
               Intent startIntent = new Intent(AppContext.get(), ApplicatedActionReceiver.class);
               startIntent.setAction("startActions");
               startIntent.putExtra("caller", COMMAND_CALLER);
               AppContext.get().sendBroadcast(startIntent);
            }
         }

         if (Build.VERSION.SDK_INT >= 23) {
            policyManager.setStatusBarDisabled(admin, false);
         }

         this.sendLostModeResult((String)null, (String)null);
      } else {
         this.sendLostModeResult((String)null, (String)null);
      }
   }

   /**
    * Sends a LostModeAction result under the intent's actionId; without that extra nothing is
    * reported. Every call in this class passes null status and detail.
    */
   private void sendLostModeResult(String status, String detail) {
      Intent current = this.intent;
      if (current.hasExtra("actionId")) {
         PendingActions.sendResult(AppContext.get(), current.getStringExtra("actionId"), "LostModeAction", status, detail, COMMAND_CALLER);
      }

   }

   /**
    * A null note clears the lock screen info. On API 24 to 28 the note is set directly; from 29 it
    * is set only when the device has the secure lock screen feature; below 24 nothing happens. Any
    * exception is logged here and not rethrown.
    */
   private static void applyLockScreenNote(DevicePolicyManager policyManager, ComponentName admin, String note) {
      try {
         if (Build.VERSION.SDK_INT >= 24 && Build.VERSION.SDK_INT < 29) {
            policyManager.setDeviceOwnerLockScreenInfo(admin, note);
         } else if (AppContext.get().getPackageManager().hasSystemFeature("android.software.secure_lock_screen") && Build.VERSION.SDK_INT >= 24) {
            policyManager.setDeviceOwnerLockScreenInfo(admin, note);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
