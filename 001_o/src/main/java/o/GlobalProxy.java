/*
 * Assembles the device status report from modules registered with addModule in the constructor, in
 * a fixed order. Some values are read once at construction time, such as app usage logging,
 * passcode state and the default locale, while a few modules are added only when a stored
 * preference, agent mode or TV support allows it.
 */
package o;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import agent.AgentFlavorProperties;
import agent.BuildVersionProperty;
import report.MdmPushDeviceTokenEntry;

final public class GlobalProxy extends ProxyModuleBase {
    public GlobalProxy() {
        addModule(new AdminActiveProperty());
        addModule(new AgentStatePolicy());
        addModule(new EmergencyModeStatus());
        // The value is read once here, so this entry keeps the state from construction time.
        addModule(new ReportEntry("appStatsLogging",
                    new BooleanValue(AppUsageStats.isEnabled())));
        addModule(new EncryptionStatus());
        addModule(new deleteApn());
        addModule(new FreeExternalSpace());
        addModule(new GlobalProxyPortCheck());
        addModule(new GoogleAccountProperty());
        addModule(new ImeiProperty());
        addModule(new LostModeEnabledCheck());
        if (PrefsHelper.getBoolean(AppContextProvider.getApp(),
                "getPayloadPref",
                "analyticsKnobsetIsPresent")) {
            addModule(new getApnList());
        }
        // API 23 and later use isDeviceSecure; earlier levels use isKeyguardSecure.
        final Boolean hasSecurityPassphraseEnabled =
                Build.VERSION.SDK_INT >= 23
                            ? ((KeyguardManager) AppContextProvider.getAppContext().getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure()
                            : ((KeyguardManager) AppContextProvider.getAppContext().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
        addModule(new ReportEntry("isPasscodeEnabled",
                    new BooleanValue(hasSecurityPassphraseEnabled)));
        addModule(new EnterpriseBillingPolicy());
        addModule(new PasscodeCompliantCheck());
        addModule(new NetworkTypeProperty());
        addModule(new OsNameProperty());
        addModule(new common.ProductNameReport());
        addModule(new OsVersionItem());
        addModule(new RootedProperty());
        addModule(new ScreenLightTimeSinceDate());
        addModule(new SimStateItem());
        addModule(new ThresholdItem());
        final String deviceName = PrefsHelper.getString(AppContextProvider.getApp(),
                    "IxlabexAgentPrefs",
                    "deviceName");
        final DeviceNamePreference startService = new DeviceNamePreference();
        // Reported only in agent mode and only when a device name is stored.
        if (AppContextProvider.isAgentMode() && !TextUtils.isEmpty(deviceName)) {
            addModule(startService);
        }
        addModule(new TimeOffsetItem());
        addModule(new WifiMacAddressField());
        addModule(new AgentFlavorProperties());
        addModule(new BuildVersionProperty());
        addModule(new MdmPushDeviceTokenEntry());
        // Locale.toString joins language and country with an underscore, e.g. en_US.
        addModule(new ReportEntry("language",
                            new StringValue(Locale.getDefault().toString())));
        // On a TV board the report carries the TV's picture, source, lock and sound values.
        if (core.AgentState.getRedirect().isSupported()) {
            // Each entry of a new TvStatusReport is added as a separate module.
            for (JsonObjectEntry entry : new report.TvStatusReport() { }.entries) {
                addModule(entry);
            }
        }
    }
}
