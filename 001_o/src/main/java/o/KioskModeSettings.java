/*
 * Turns an app-lock (kiosk) payload carried by an Intent into stored settings, then applies them
 * on the device. parseIntent must run before apply. It fills the instance fields from the extras
 * and writes the feature bitmask, the volume and force-open flags and the permitted services to
 * the "getPayloadPref" preferences. apply branches on the device's management mode, rewrites two
 * special package names, unhides allowed apps through DevicePolicyManager, stores the allowed list
 * and unlock password, and launches either one target app or the kiosk activity. Progress goes out
 * as start, finish and failure broadcasts to PayloadApplicationReceiver, and follow-up work as an
 * allowedAppsCommand broadcast to CommandReceiver.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.activity.KioskModeActivity;
import eu.ixlabex.mdmagentoem.activity.LauncherActivity;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

import org.json.JSONArray;

/**
 * Only parseIntent fills the instance fields, so calling apply on a fresh instance sees null lists
 * and false flags.
 */
public final class KioskModeSettings implements KioskSetting {
   /**
    * Sent as the "caller" extra of each allowedAppsCommand broadcast built in this class.
    */
   private static final String CALLER_NAME = "AppLockCommand";
   private boolean statusBarInfoEnabled;
   private boolean volumeEnabled;
   /**
    * Package names from the "identifiers" extra. apply may rewrite entries in place, so the list
    * it saves to CosuAppPrefs holds the rewritten names.
    */
   private JSONArray allowedApps;
   private boolean forceOpenApp;
   private boolean homeButtonShown;
   private boolean overviewButtonShown;
   private JSONArray permittedServices;
   /**
    * The app launched in single-app mode: the first allowed entry, or this agent's own package
    * when that entry is not installed.
    */
   private String targetPackage;
   private String unlockPassword;
   /**
    * Payload id from the "UUID" extra, or -1 when it is absent; sent back in the finish broadcast.
    */
   private Integer uuid;
   private boolean notificationAppsEnabled;
   private boolean lockScreenEnabled;
   private boolean globalActionDialogEnabled;

   @Override
   public final void parseIntent(Intent intent) {
      this.uuid = intent.getIntExtra("UUID", -1);

      // A malformed identifiers string is ignored, which leaves allowedApps at its earlier value
      // (null on a fresh instance).
      try {
         String identifiers = intent.getStringExtra("identifiers");
         if (identifiers != null) {
            this.allowedApps = new JSONArray(identifiers);
         }
      } catch (Exception e) {
      }

      this.unlockPassword = intent.getStringExtra("forceUnlockPassword");
      this.homeButtonShown = intent.getBooleanExtra("showHomeButton", false);
      this.overviewButtonShown = intent.getBooleanExtra("showOverviewButton", false);
      this.globalActionDialogEnabled = intent.getBooleanExtra("enableGlobalActionDialog", false);
      this.notificationAppsEnabled = intent.getBooleanExtra("enableNotificationApps", false);
      this.statusBarInfoEnabled = intent.getBooleanExtra("enableStatusBarSystemInfo", false);
      this.lockScreenEnabled = intent.getBooleanExtra("enableLockScreen", false);
      this.volumeEnabled = intent.getBooleanExtra("allowKioskVolume", false);
      this.forceOpenApp = intent.getBooleanExtra("forceOpeningApp", false);
      // These two flags are written to preferences during parsing, not in apply.
      PrefsHelper.putBoolean(AgentEnvironment.getContext(), "getPayloadPref", "forceOpeningApp", this.forceOpenApp);
      PrefsHelper.putBoolean(AgentEnvironment.getContext(), "getPayloadPref", "kioskModeVolumeEnabled", this.volumeEnabled);
      // Bit mask of the enabled kiosk features
      int flags = this.statusBarInfoEnabled ? 1 : 0;
      // Notification apps (2) and the overview button (8) count only when the home button (4) is
      // shown. Example: status bar, home, overview and lock screen give 1 + 4 + 8 + 32 = 45, while
      // overview without home gives just 1.
      if (this.homeButtonShown) {
         flags += 4;
         if (this.notificationAppsEnabled) {
            flags += 2;
         }

         if (this.overviewButtonShown) {
            flags += 8;
         }
      }

      if (this.globalActionDialogEnabled) {
         flags += 16;
      }

      if (this.lockScreenEnabled) {
         flags += 32;
      }

      // Written on every parse, so a payload with no features enabled stores 0 and replaces the
      // earlier flags.
      PrefsHelper.putInt(AgentEnvironment.getContext(), "getPayloadPref", "kioskModeFlags", flags);

      // The permitted services are stored only when the extra parses as a JSON array; if parsing
      // fails, the list stored earlier stays.
      try {
         this.permittedServices = new JSONArray(intent.getStringExtra("permittedServices"));
         PrefsHelper.putJsonArray(AgentEnvironment.getContext(), "getPayloadPref", "kioskPermittedServices", this.permittedServices);

         for (int i = 0; i < this.permittedServices.length(); i++) {
            this.permittedServices.getString(i);
         }
      } catch (Exception e) {
      }

   }

   /**
    * Carries out the device changes for the parsed payload. A NullPointerException along the way
    * is reported as failure errorcode_P0301 for payload type 3, and the finish broadcast is sent
    * afterwards in either case.
    */
   @Override
   public final void apply(Context mContext) {
      try {
         // A payload still marked pending is closed first; the same finish broadcast for this uuid
         // is sent again at the end.
         if (PayloadState.hasPendingPayload(mContext)) {
            this.sendFinishPayload(mContext);
         }

         // Set in the agent preferences before any branch runs.
         PrefsHelper.putBoolean(mContext, "IxlabexAgentPrefs", "relaunchedKiosk", true);
         // lockIdentifiers later decides whether an allowedAppsCommand is still needed; storedApps
         // is the allowed list saved by an earlier apply.
         JSONArray lockIdentifiers = PrefsHelper.getJsonArray(mContext, "getPayloadPref", "appLockIdentifiers");
         JSONArray storedApps = PrefsHelper.getJsonArray(mContext, "getPayloadPref", "CosuAppPrefs");
         if (ManagementMode.isOwnerMode(mContext)) {
            // When neither the payload nor the preferences hold an allowed app, no lock is set up
            // here. A new payload is started under a random non-negative id, and
            // allowedAppsCommand is sent with that id.
            if ((this.allowedApps == null || this.allowedApps.length() <= 0) && (storedApps == null || storedApps.length() <= 0)) {
               Integer payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
               sendStartPayload(mContext, payloadUuid);
               sendAllowedAppsCommand(mContext, payloadUuid);
               // Below API 23 the repeater service is also started, with task 0.
               if (Build.VERSION.SDK_INT < 23) {
                  Intent repeaterIntent = new Intent(mContext, AppRepeaterService.class);
                  repeaterIntent.putExtra("repeaterTask", 0);
                  mContext.startService(repeaterIntent);
               }
            } else {
               // Rewrites two special identifiers in place: the browser id becomes
               // com.android.chrome, and the camera id becomes the camera package saved in
               // preferences. Both checks compare the name read before the rewrite, and an entry
               // that fails is skipped.
               if (this.allowedApps != null && this.allowedApps.length() > 0) {
                  for (int i = 0; i < this.allowedApps.length(); ++i) {
                     try {
                        String packageName = this.allowedApps.getString(i);
                        if (packageName.equalsIgnoreCase("eu.ixlabex.chimpabrowser")) {
                           this.allowedApps.put(i, "com.android.chrome");
                        }

                        if (packageName.equalsIgnoreCase("eu.ixlabex.camera")) {
                           String cameraPackage = PrefsHelper.getString(mContext, "IxlabexAgentPrefs", "deviceCameraPackage");
                           this.allowedApps.put(i, cameraPackage);
                        }
                     } catch (Exception e) {
                     }
                  }
               }

               // Below API 23 only the first allowed app is used. It is unhidden and launched, or
               // the agent home screen is shown when it is not installed, and then it is handed to
               // the repeater service with task 1.
               if (Build.VERSION.SDK_INT < 23 && this.allowedApps != null && this.allowedApps.length() > 0) {
                  try {
                     this.targetPackage = this.allowedApps.getString(0);
                  } catch (Exception e) {
                  }

                  if (!PackageChecker.isInstalled(this.targetPackage)) {
                     this.targetPackage = mContext.getPackageName();
                  }

                  SystemBarController.setEnabled(false);
                  DevicePolicyManager policyManager = (DevicePolicyManager)mContext.getSystemService("device_policy");
                  policyManager.setApplicationHidden(new ComponentName(mContext, IxlabexAgentDeviceAdminReceiver.class), this.targetPackage, false);
                  if (this.targetPackage.equals(mContext.getPackageName())) {
                     Intent homeIntent = new Intent(mContext, AgentHomeActivity.class);
                     // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is needed to start an
                     // activity from a Context that is not an activity.
                     homeIntent.addFlags(268435456);
                     mContext.startActivity(homeIntent);
                  } else {
                     Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(this.targetPackage);
                     if (launchIntent != null) {
                        mContext.startActivity(launchIntent);
                     }
                  }

                  Intent repeaterIntent = new Intent(mContext, AppRepeaterService.class);
                  repeaterIntent.putExtra("RepeaterIdentifier", this.targetPackage);
                  repeaterIntent.putExtra("repeaterTask", 1);
                  mContext.startService(repeaterIntent);
               }

               // Exact complement of the condition above, so for any input exactly one of the two
               // blocks runs. This one covers API 23 and up, and older versions with an empty or
               // missing list.
               if (Build.VERSION.SDK_INT >= 23 || this.allowedApps == null || this.allowedApps.length() <= 0) {
                  // A missing list is saved as an empty array, and the unlock password is saved as
                  // parsed.
                  PrefsHelper.putJsonArray(mContext, "getPayloadPref", "CosuAppPrefs", this.allowedApps == null ? new JSONArray() : this.allowedApps);
                  PrefsHelper.putString(mContext, "getPayloadPref", "CosuPasswordUnlockPref", this.unlockPassword);
                  DevicePolicyManager policyManager = (DevicePolicyManager)mContext.getSystemService("device_policy");
                  ComponentName adminComponent = new ComponentName(mContext, IxlabexAgentDeviceAdminReceiver.class);
                  if (this.allowedApps != null) {
                     // Below API 23 only the first entry is unhidden; from API 23 each entry is
                     // checked and unhidden if it is hidden.
                     if (Build.VERSION.SDK_INT < 23) {
                        try {
                           String packageName = this.allowedApps.getString(0);
                           if (policyManager.isApplicationHidden(adminComponent, packageName)) {
                              policyManager.setApplicationHidden(adminComponent, packageName, false);
                           }
                        } catch (Exception e) {
                        }
                     } else {
                        for (int i = 0; i < this.allowedApps.length(); ++i) {
                           try {
                              String packageName = this.allowedApps.getString(i);
                              if (policyManager.isApplicationHidden(adminComponent, packageName)) {
                                 policyManager.setApplicationHidden(adminComponent, packageName, false);
                              }
                           } catch (Exception e) {
                           }
                        }
                     }
                  }

                  // The kiosk activity is launched only when the new list or the saved list
                  // contains apps.
                  if ((this.allowedApps != null && this.allowedApps.length() > 0) || (storedApps != null && storedApps.length() > 0)) {
                     if (Build.VERSION.SDK_INT >= 23 && LauncherSupport.isSupported() && ManagementMode.isOwnerMode(mContext)
                           && AgentEnvironment.isAdminActive(mContext) && ((LauncherSwitcher.Handler)null).canReplace(mContext)) {
                        // Component states follow PackageManager: 2 disables, 1 enables, and the
                        // flag 1 is DONT_KILL_APP.
                        mContext.getPackageManager().setComponentEnabledSetting(new ComponentName(mContext, LauncherActivity.class), 2, 1);
                     }

                     // KioskModeActivity is enabled before it is started below, because a disabled
                     // component cannot be launched.
                     mContext.getPackageManager().setComponentEnabledSetting(new ComponentName(mContext.getPackageName(), KioskModeActivity.class.getName()), 1, 1);
                     if (Build.VERSION.SDK_INT >= 23 && LauncherSupport.isSupported() && ManagementMode.isOwnerMode(mContext)) {
                        // Clears the persistent preferred activities held for the launcher
                        // package, then enables LauncherActivity again.
                        AgentEnvironment.getDevicePolicyManager().clearPackagePersistentPreferredActivities(AgentEnvironment.getAdminComponent(), ManagementMode.getLauncherPackage(mContext));
                        mContext.getPackageManager().setComponentEnabledSetting(new ComponentName(mContext, LauncherActivity.class), 1, 1);
                        ((LauncherSwitcher.Handler)null).restore();
                     }

                     Intent kioskIntent = new Intent(mContext, KioskModeActivity.class);
                     kioskIntent.addFlags(268435456);
                     mContext.startActivity(kioskIntent);
                  }
               }

               // allowedAppsCommand is sent here only when no app-lock identifiers are stored yet.
               if (lockIdentifiers == null || lockIdentifiers.length() <= 0) {
                  Integer payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
                  sendStartPayload(mContext, payloadUuid);
                  sendAllowedAppsCommand(mContext, payloadUuid);
               }
            }
         } else if (ManagementMode.isOemMode(mContext)) {
            // OEM mode picks 1 when the payload brings a non-empty list and 2 otherwise. Example:
            // an empty payload with saved apps gives 2, and a payload with two apps gives 1.
            int mode;
            if (this.allowedApps != null && this.allowedApps.length() > 0) {
               mode = 1;
            } else if (storedApps != null && storedApps.length() > 0 && (this.allowedApps == null || this.allowedApps.length() <= 0)) {
               mode = 2;
            } else if ((this.allowedApps != null && this.allowedApps.length() > 0) || (storedApps != null && storedApps.length() > 0)) {
               mode = 0;
            } else {
               mode = 2;
            }

            DevicePolicyManager policyManager = AgentEnvironment.getDevicePolicyManager();
            ComponentName adminComponent = AgentEnvironment.getAdminComponent();
            if (mode == 0) {
               Integer payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
               sendStartPayload(mContext, payloadUuid);
               sendAllowedAppsCommand(mContext, payloadUuid);
            } else {
               // The same identifier rewrite as in owner mode, followed by unhiding every allowed
               // app.
               if (this.allowedApps != null && this.allowedApps.length() > 0) {
                  for (int i = 0; i < this.allowedApps.length(); ++i) {
                     try {
                        String packageName = this.allowedApps.getString(i);
                        if (packageName.equalsIgnoreCase("eu.ixlabex.chimpabrowser")) {
                           this.allowedApps.put(i, "com.android.chrome");
                        }

                        if (packageName.equalsIgnoreCase("eu.ixlabex.camera")) {
                           String cameraPackage = PrefsHelper.getString(mContext, "IxlabexAgentPrefs", "deviceCameraPackage");
                           this.allowedApps.put(i, cameraPackage);
                        }
                     } catch (Exception e) {
                     }
                  }

                  for (int i = 0; i < this.allowedApps.length(); ++i) {
                     try {
                        String packageName = this.allowedApps.getString(i);
                        if (policyManager.isApplicationHidden(adminComponent, packageName)) {
                           policyManager.setApplicationHidden(adminComponent, packageName, false);
                        }
                     } catch (Exception e) {
                     }
                  }
               }

               // Reset first, so that a list with no first entry leaves targetPackage null before
               // the install check.
               this.targetPackage = null;
               try {
                  this.targetPackage = this.allowedApps.getString(0);
               } catch (Exception e) {
               }

               if (!PackageChecker.isInstalled(this.targetPackage)) {
                  this.targetPackage = mContext.getPackageName();
               }

               // Mode 1 locks to the single target app, after prepareAppLock and after disabling
               // the system bars.
               if (mode == 1) {
                  ManagementMode.prepareAppLock();
                  SystemBarController.setEnabled(false);
                  if (this.targetPackage.equals(mContext.getPackageName())) {
                     Intent homeIntent = new Intent(mContext, AgentHomeActivity.class);
                     homeIntent.addFlags(268435456);
                     mContext.startActivity(homeIntent);
                  } else {
                     Intent launchIntent = mContext.getPackageManager().getLaunchIntentForPackage(this.targetPackage);
                     if (launchIntent != null) {
                        try {
                           mContext.startActivity(launchIntent);
                        } catch (Exception e) {
                           e.printStackTrace();
                        }
                     }
                  }
               } else if (mode == 2) {
                  // Mode 2 saves the list and password as the kiosk configuration and unhides the
                  // apps. It sends allowedAppsCommand only when no lock identifiers are stored.
                  ManagementMode.prepareAppLock();
                  PrefsHelper.putJsonArray(mContext, "getPayloadPref", "CosuAppPrefs", this.allowedApps == null ? new JSONArray() : this.allowedApps);
                  PrefsHelper.putString(mContext, "getPayloadPref", "CosuPasswordUnlockPref", this.unlockPassword);
                  if (this.allowedApps != null) {
                     for (int i = 0; i < this.allowedApps.length(); ++i) {
                        try {
                           String packageName = this.allowedApps.getString(i);
                           if (policyManager.isApplicationHidden(adminComponent, packageName)) {
                              try {
                                 policyManager.setApplicationHidden(adminComponent, packageName, false);
                              } catch (Exception e) {
                              }
                           }
                        } catch (Exception e) {
                        }
                     }
                  }

                  if (lockIdentifiers == null || lockIdentifiers.length() <= 0) {
                     Integer payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
                     sendStartPayload(mContext, payloadUuid);
                     sendAllowedAppsCommand(mContext, payloadUuid);
                  }
               }
            }
         }
      } catch (NullPointerException e) {
         // Only NullPointerException is caught at this level, and its message is passed on as the
         // error text.
         String message = e.getMessage();
         Intent failIntent = new Intent(AgentEnvironment.getContext(), PayloadApplicationReceiver.class);
         failIntent.setAction("payloadFail");
         failIntent.putExtra("payloadType", 3);
         failIntent.putExtra("errorType", 1);
         failIntent.putExtra("errorMessage", message);
         failIntent.putExtra("errorCode", "errorcode_P0301");
         mContext.sendBroadcast(failIntent);
      }

      // Runs after the try block whether or not the failure broadcast was sent.
      this.sendFinishPayload(mContext);
   }

   /**
    * Starts a type-3 payload under the given id. apply always pairs this call with
    * sendAllowedAppsCommand, using the same random id.
    */
   private static void sendStartPayload(Context mContext, Integer payloadUuid) {
      Intent intent = new Intent(AgentEnvironment.getContext(), PayloadApplicationReceiver.class);
      intent.setAction("startPayloadAction");
      intent.putExtra("payloadUuid", payloadUuid);
      intent.putExtra("payloadType", 3);
      mContext.sendBroadcast(intent);
   }

   /**
    * Uses the parsed uuid rather than a generated one, so it closes the payload that parseIntent
    * read.
    */
   private void sendFinishPayload(Context mContext) {
      Intent intent = new Intent(AgentEnvironment.getContext(), PayloadApplicationReceiver.class);
      intent.setAction("finishPayloadAction");
      intent.putExtra("payloadUuid", this.uuid);
      intent.putExtra("payloadType", 3);
      mContext.sendBroadcast(intent);
   }

   /**
    * Asks CommandReceiver to run allowedAppsCommand, tagged with the payload id and CALLER_NAME.
    */
   private static void sendAllowedAppsCommand(Context context, Integer payloadUuid) {
      Intent intent = new Intent(context, CommandReceiver.class);
      intent.putExtra("COMMAND", "allowedAppsCommand");
      intent.putExtra("UUID", payloadUuid);
      intent.putExtra("caller", CALLER_NAME);
      context.sendBroadcast(intent);
   }

   /**
    * Case-insensitive lookup in the saved CosuAppPrefs list. It returns false for a null name, a
    * missing list or no match, and skips entries that cannot be read as strings. Example:
    * "COM.ANDROID.CHROME" matches a saved "com.android.chrome".
    */
   public static boolean isAppAllowed(String packageName) {
      JSONArray storedApps = PrefsHelper.getJsonArray(AgentEnvironment.getContext(), "getPayloadPref", "CosuAppPrefs");
      if (storedApps != null && packageName != null) {
         for (int i = 0; i < storedApps.length(); ++i) {
            try {
               String storedPackage = storedApps.getString(i);
               if (storedPackage != null && packageName.equalsIgnoreCase(storedPackage)) {
                  return true;
               }
            } catch (Exception e) {
            }
         }
      }

      return false;
   }
}
