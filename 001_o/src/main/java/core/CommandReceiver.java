package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import agent.CertificateCommandHandler;
import agent.InstallApkCommand;
import agent.LockDeviceAction;
import agent.UpdateDeviceInfoCommand;

import o.ActionReporter;
import o.AuthConfigTask;
import o.ErrorReportSetting;
import o.KioskSetting;
import o.LocationPolicy;
import o.PasswordPolicySetting;
import o.ReportErrorCommand;
import o.StaticIpPayload;
import o.WebclipSetting;
import o.VpnProfileApplier;
import o.WipeDeviceSetting;
import o.deActivateLicense;
import o.getApiCallDataByAdmin;

/**
 * Runs the commands the agent sends itself: an explicit broadcast whose String extra "COMMAND"
 * names the command. The other extras (UUID, caller, actionId, the payload values) are the
 * command's input and go to its handler with the intent. A server action comes the same way
 * (o.CommandConverter / o.RemoteInjection): its "actionType" names the handler and its
 * "actionParams" are extras.
 */
public class CommandReceiver extends BroadcastReceiver {

    private static final String TAG = "CommandReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String command = intent.getStringExtra("COMMAND");
        String actionType = intent.getStringExtra("actionType");
        if (command == null && actionType == null) {
            return;
        }
        if ("restrictionCommand".equals(command)) {
            runRestriction(context, intent);
            return;
        }
        KioskSetting handler = command != null ? commandHandler(command, intent) : actionHandler(context, actionType, intent);
        if (handler == null) {
            unknown(context, command != null ? command : actionType, intent);
            return;
        }
        handler.setIntent(intent);
        handler.apply(context);
    }

    /** The handler of a command the agent sends itself, or null when none is in the build. */
    static KioskSetting commandHandler(String command, Intent intent) {
        switch (command) {
            case "setVideoOptionsCommand":
                return new AuthConfigTask();
            case "fetchLocationCommand":
                return new o.FetchLocationCommand();
            case "disableLostModeCommand":
                return new o.LostModeSetting();
            case "updateInfosCommand":
                return new UpdateDeviceInfoCommand();
            case "installApkCommand":
                return new InstallApkCommand();
            case "allowedAppsCommand":
                return new o.AppHidingPayload();
            case "wipeDeviceCommand":
                return new WipeDeviceSetting();
            case "staticIpCommand":
                return new StaticIpPayload();
            case "reportError":
                // a list of action errors, or a single error (errorCode, errorDescription)
                return intent.hasExtra("REPORT_ERROR_LIST") ? new ReportErrorCommand() : new ErrorReportSetting();
            case "reportSingleError":
                return new ErrorReportSetting();
            case "passcodeCommand":
                return new PasswordPolicySetting();
            case "globalProxyCommand":
                return new deActivateLicense();
            case "VPNPackageCommand":
                return new VpnProfileApplier();
            case "appLockCommand":
                return new o.KioskModeSettings();
            case "webLockCommand":
                return new o.WebLockKioskSetting();
            case "webFilterCommand":
                return new o.WebFilterCommand();
            case "wifiCommand":
                return new o.WifiCommand();
            case "cellularCommand":
                return new agent.ApnPayload();
            default:
                return null;
        }
    }

    /**
     * The handler of a server action, by the action type each one reports its result under; the
     * certificate actions name their mode as installCert.
     */
    static KioskSetting actionHandler(Context context, String actionType, Intent intent) {
        switch (actionType) {
            case "LostModeAction":
                return new o.LostModeSetting();
            case "PlayLostModeSound":
                return new common.LostModeSound();
            case "UpdateInfosAction":
                return new UpdateDeviceInfoCommand();
            case "InstallApkAction":
                return new InstallApkCommand();
            case "WipeDeviceAction":
                return new WipeDeviceSetting();
            case "UpdateCertificateAction":
            case "InstallCertAction":
            case "RemoveCertAction":
                intent.putExtra("installCert", actionType.startsWith("Update") ? 0 : actionType.startsWith("Install") ? 1 : 2);
                return new CertificateCommandHandler();
            case "UninstallApkAction":
                return new LocationPolicy();
            case "WebclipAction":
                return new WebclipSetting();
            case "LockDeviceAction":
                return new LockDeviceAction(context);
            case "SetVideoOptionsAction":
                return new AuthConfigTask();
            case "SetInputVideoSourceAction":
                return new app.SetInputVideoSourceAction();
            case "SetVolumeAction":
                return new o.SetVolumeAction();
            case "SetAudioSettingsAction":
                return new app.SetAudioSettingsAction();
            case "ShutdownDeviceAction":
                return new agent.ShutdownDeviceAction();
            case "StandbyAction":
                return new o.StandbyActionHandler();
            case "RenameDeviceAction":
                return new o.RenameDeviceAction();
            case "PcModulePowerAction":
                return new o.PcModulePowerCommand();
            case "SetOutputVideoAction":
                return new o.SetOutputVideoAction();
            case "ForceUpdateOsAction":
            case "ForceUpdateOs":
                return new agent.ForceUpdateOsAction();
            case "clearDeviceOwnerAction":
            case "ClearDeviceOwnerAction":
                return new getApiCallDataByAdmin();
            case "RemoveFileAction":
                return new o.RemoveFileAction();
            case "CheckDateTimeAction":
                return new o.DateTimeCheckCommand();
            case "DeleteUser":
                return new o.DeleteUserCommand();
            case "LogoutUser":
                return new common.LogoutUserCommand();
            default:
                return null;
        }
    }

    /**
     * Known commands whose handlers are not part of the build yet, and unknown ones, are only
     * logged; a server action among them is reported back with an error so its queue ends.
     */
    private static void unknown(Context context, String name, Intent intent) {
        Log.w(TAG, "No handler for " + name + " (caller " + intent.getStringExtra("caller") + ")");
        if (intent.hasExtra("actionId")) {
            ActionReporter.report(context, intent.getStringExtra("actionId"), name, "[#0] Unknown command " + name);
        }
    }

    /** A setting or command: reads its intent, then is applied. */
    private static void run(KioskSetting setting, Context context, Intent intent) {
        setting.setIntent(intent);
        setting.apply(context);
    }

    /**
     * One restriction of a RestrictionsKnobSet: the rule named by the RESTRICTION extra takes the
     * PARAM extra and applies itself, answering the restriction queue. A name with no rule in the
     * build answers it as failed, so the knob set reports the error.
     */
    private static void runRestriction(Context context, Intent intent) {
        String name = intent.getStringExtra("RESTRICTION");
        // The Boolean policies take their value (PARAM; none restores the default) and run as the
        // agent's admin, answering the restriction queue themselves.
        Boolean value = intent.hasExtra("PARAM") ? Boolean.valueOf(intent.getBooleanExtra("PARAM", false)) : null;
        switch (name == null ? "" : name) {
            case "allowAdjustVolume":
                new app.AdjustVolumeRestriction(value).update(context);
                return;
            case "allowAppInstallation":
                new app.AppInstallationPolicy(value).refresh(context);
                return;
            case "bluetoothState":
                new app.BluetoothStatePolicy(value).load(context);
                return;
            case "allowCrossProfileCopyPaste":
                new app.CrossProfileCopyPastePolicy(value).load(context);
                return;
            case "allowCrossProfileContactsSearch":
                new agent.AllowCrossProfileContactsSearchAction(value).execute(context);
                return;
            case "forceKeepScreenOnInCharge":
                new app.KeepScreenOnRule(value).update(context);
                return;
            case "allowOutgoingCalls":
                new app.OutgoingCallsPolicy(value).refresh(context);
                return;
            case "allowPrinting":
                new app.PrintingPolicy(value).refresh(context);
                return;
            case "allowTethering":
                new app.TetheringPolicy(value).load(context);
                return;
            case "allowDebug":
                new internal.AllowDebugPolicy(value).clear(context);
                return;
            case "allowManagedProfiles":
                new internal.AllowManagedProfilesPolicy(value).clear(context);
                return;
            case "allowAccountModification":
                new o.AccountModificationPolicy(value).update(context);
                return;
            case "allowParentProfileAppLinking":
                new o.AllowParentProfileAppLinkingPolicy(value).refresh(context);
                return;
            case "allowOpenUnmanagedManaged":
                new o.AuditLogEnabledPolicy(value).refresh(context);
                return;
            case "allowConfigPrivateDNS":
                new agent.AllowConfigPrivateDnsAction(value).execute(context);
                return;
            case "allowConfigBrightness":
                new o.BrightnessRestriction(value).refresh(context);
                return;
            case "allowBluetoothContactSharing":
                new o.CallerIdPolicy(value).read(context);
                return;
            case "allowConfigCellBroadcast":
                new o.CellBroadcastRestriction(value).refresh(context);
                return;
            case "allowDataRoaming":
                new o.DataRoamingRestriction(value).release(context);
                return;
            case "allowEraseContentAndSettings":
                new o.FactoryResetRestriction(value).release(context);
                return;
            case "forceAutomaticDateAndTime":
                new o.ForceAutomaticDateTimeRule(value).read(context);
                return;
            case "forceLocationEnabled":
                new o.ForceLocationCommand(value).read(context);
                return;
            case "allowOutgoingBeam":
                new o.OutgoingBeamRestriction(value).release(context);
                return;
            case "allowRemoveUser":
                new o.UserRemovalRestriction(value).refresh(context);
                return;
            case "forceYoutubeSafetyMode":
                new o.YouTubeSafetyModeSetting(value).restore(context);
                return;
            case "allowBluetoothModification":
                new o.resetAll(value).read(context);
                return;
            case "allowAppsControl":
                new o.AllowAppsControlPolicy(value).initialize(context);
                return;
            case "allowConfigWifi":
                new o.AllowConfigWifiRestriction(value).read(context);
                return;
            case "allowUsbFileTransfer":
                new o.AllowUsbFileTransferRule(value).update(context);
                return;
            case "allowConfigCredentials":
                new o.ConfigCredentialsPolicy(value).sync(context);
                return;
            case "allowConfigMobileNetworks":
                new o.ConfigMobileNetworksPolicy(value).register(context);
                return;
            case "allowNetworkReset":
                new o.NetworkResetRestriction(value).reset(context);
                return;
            case "allowExternalMedia":
                new o.PhysicalMediaRestriction(value).apply(context);
                return;
            case "allowSwitchUser":
                new internal.UserSwitchPolicy(value).apply(context);
                return;
            case "allowAirplaneMode":
                new o.AllowAirplaneModeRestriction(value).apply(context);
                return;
            case "allowAmbientDisplay":
                new o.AllowAmbientDisplayRestriction(value).apply(context);
                return;
            case "allowAppRemoval":
                new o.AppUninstallRestriction(value).initialize(context);
                return;
            case "allowWallpaperModification":
                new o.WallpaperModificationRule(value).read(context);
                return;
            case "allowCloudBackup":
                new o.removeEmergencyPhone(value).read(context);
                return;
            case "locationPrecisionDefaultValue":
                new agent.LocationPrecisionRule(intent.hasExtra("PARAM") ? Integer.valueOf(intent.getIntExtra("PARAM", 0)) : null).execute(context);
                return;
            case "keypadLock":
                new o.removeUser(value).read(context);
                return;
            case "remoteLock":
                new o.AuthConfig(value).initialize(context);
                return;
            case "touchLock":
                new o.TouchLockCommand(value).read(context);
                return;
            default:
                break;
        }
        o.PolicyRule rule = null;
        if ("allowCamera".equals(name)) {
            rule = new o.CameraPolicy(null);
        } else if ("allowUnknownSources".equals(name)) {
            rule = new o.AllowUnknownSourcesRule(null);
        } else if ("homeLauncher".equals(name)) {
            rule = new o.DeviceUtil();
        } else if ("forceWiFiWhitelisting".equals(name)) {
            Policy policy = new ForceWifiWhitelistingPolicy(intent.getBooleanExtra("PARAM", false));
            policy.apply(context);
            return;
        }
        if (rule == null) {
            // The emergency-mode days are applied by the merge itself (DistressChecker).
            // A name alone (o.NamedPolicy) answers the queue: done for those, failed (reset) otherwise.
            boolean failed = !"distressDaysForEmergencyMode".equals(name);
            o.NamedPolicy named = new o.NamedPolicy(name);
            if (failed) {
                Log.w(TAG, "No rule in the build for the restriction " + name);
                named.reset(context);
            } else {
                named.apply(context);
            }
            return;
        }
        rule.onIntent(intent);
        rule.run(context);
    }
}
