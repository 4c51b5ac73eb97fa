package o;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

final public class GlobalProxy extends ProxyModuleBase {
    public GlobalProxy() {
        addModule(new getDomainFilterReport());
        addModule(new setPort());
        addModule(new clearRules());
        // Logging state and language are taken when this object is built and are not refreshed
        // later.
        addModule(new ReportEntry("appStatsLogging",
                    new BooleanValue(AppStatsSettings.isLoggingEnabled())));
        addModule(new getAvailableProfiles());
        addModule(new deleteApn());
        addModule(new enableDomainFilterReport());
        addModule(new activateProfile());
        addModule(new setMmsProxy());
        addModule(new FirewallResponse());
        addModule(new Firewall$Protocol());
        // getApnList is added only when the stored flag is true.
        if (PrefsHelper.getBoolean(AppContextProvider.getApp(),
                "getPayloadPref",
                "analyticsKnobsetIsPresent")) {
            addModule(new getApnList());
        }
        // API 23+ uses isDeviceSecure, older releases use isKeyguardSecure. Either way the value
        // is read once, when this object is built.
        final Boolean hasSecurityPassphraseEnabled =
                Build.VERSION.SDK_INT >= 23
                            ? ((KeyguardManager) MessageStore.getAppContext().getSystemService(Context.KEYGUARD_SERVICE)).isDeviceSecure()
                            : ((KeyguardManager) MessageStore.getAppContext().getSystemService(Context.KEYGUARD_SERVICE)).isKeyguardSecure();
        addModule(new ReportEntry("isPasscodeEnabled",
                    new BooleanValue(hasSecurityPassphraseEnabled)));
        addModule(new EnterpriseBillingPolicy());
        addModule(new removeProfile());
        addModule(new DomainFilterReport$1());
        addModule(new addApnToProfile());
        addModule(new getAppsBoundToProfile());
        addModule(new Firewall$Direction());
        addModule(new clearFail());
        addModule(new clearNoChanges());
        addModule(new Firewall$NetworkInterface());
        final String deviceName = PrefsHelper.getString(AppContextProvider.getApp(),
                    "IxlabexAgentPrefs",
                    "deviceName");
        final setProxy startService = new setProxy();
        // setProxy is always built but is added only in agent mode with a stored, non-empty device
        // name.
        if (AppContextProvider.isAgentMode() && !TextUtils.isEmpty(deviceName)) {
            addModule(startService);
        }
        addModule(new isFirewallEnabled());
        addModule(new getMmsPort());
        addModule(new getAllowDomains());
        addModule(new ProxyProperties$1());
        addModule(new addRules());
        addModule(new ReportEntry("language",
                            new StringValue(Locale.getDefault().toString())));
    }
}
