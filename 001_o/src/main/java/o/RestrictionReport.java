/*
 * Builds a restriction report entirely in its constructor by appending named entries through the
 * inherited add. Each device panel setting is read through a PanelSettingReader keyed by a
 * SettingItem, turned into an AdvancedRestrictionPolicy, and added under a fixed report key. The
 * last entry lists video input sources, each one converted by a VideoSourceMapper that holds a
 * reference to this report. Nothing is read again after construction, so the report is a snapshot
 * of the settings at the moment it is built.
 */
package o;

import common.InputSource;

import java.util.List;
import java.util.stream.Collectors;

import app.SettingItem;

public final class RestrictionReport extends DomainFilterReport {
	public RestrictionReport() {
		// Each stored flag is reported inverted; a missing value stays null.
		Boolean networkBlockSystemPane = new PanelSettingReader(SettingItem.Network).read();
		// Worked case: stored true gives a policy of false, stored false gives true, and an absent
		// value gives null, so an unset setting stays distinct from both choices.
		add(new ReportEntry("blockNetworkSystemPane", new AdvancedRestrictionPolicy(networkBlockSystemPane == null ? null : !networkBlockSystemPane)));

		Boolean wifiBlockSystemPane = new PanelSettingReader(SettingItem.WiFi).read();
		add(new ReportEntry("blockNetworkWifiSystemPane", new AdvancedRestrictionPolicy(wifiBlockSystemPane == null ? null : !wifiBlockSystemPane)));

		Boolean ethernetBlockSystemPane = new PanelSettingReader(SettingItem.Ethernet).read();
		add(new ReportEntry("blockNetworkEthernetSystemPane", new AdvancedRestrictionPolicy(ethernetBlockSystemPane == null ? null : !ethernetBlockSystemPane)));

		Boolean hotspotBlockSystemPane = new PanelSettingReader(SettingItem.HotSpot).read();
		add(new ReportEntry("blockNetworkHotspotSystemPane", new AdvancedRestrictionPolicy(hotspotBlockSystemPane == null ? null : !hotspotBlockSystemPane)));

		Boolean languageAndKeyboardBlockSystemPane = new PanelSettingReader(SettingItem.LanguageAndKeyboard).read();
		add(new ReportEntry("blockLanguageSystemPane", new AdvancedRestrictionPolicy(languageAndKeyboardBlockSystemPane == null ? null : !languageAndKeyboardBlockSystemPane)));

		Boolean needBlockAppsSystemPane = new PanelSettingReader(SettingItem.Apps).read();
		add(new ReportEntry("blockAppsSystemPane", new AdvancedRestrictionPolicy(needBlockAppsSystemPane == null ? null : !needBlockAppsSystemPane)));

		Boolean controlSystemBlockControlSystemPane = new PanelSettingReader(SettingItem.Control).read();
		add(new ReportEntry("blockControlSystemPane", new AdvancedRestrictionPolicy(controlSystemBlockControlSystemPane == null ? null : !controlSystemBlockControlSystemPane)));

		Boolean sourceBlockSystemPane = new PanelSettingReader(SettingItem.Source).read();
		// Report keys are literal strings that do not follow the SettingItem names, as with Source
		// mapping to blockSourceVideoSettingPane. Renaming one side therefore never changes the
		// other.
		add(new ReportEntry("blockSourceVideoSettingPane", new AdvancedRestrictionPolicy(sourceBlockSystemPane == null ? null : !sourceBlockSystemPane)));

		Boolean videoSettingBlockSystemPane = new PanelSettingReader(SettingItem.Video).read();
		add(new ReportEntry("blockSettingVideoSettingPane", new AdvancedRestrictionPolicy(videoSettingBlockSystemPane == null ? null : !videoSettingBlockSystemPane)));

		Boolean blockCheckUpdate = new PanelSettingReader(SettingItem.Update).read();
		add(new ReportEntry("blockCheckUpdate", new AdvancedRestrictionPolicy(blockCheckUpdate == null ? null : !blockCheckUpdate)));

		Boolean autoCheckUpdate = new PanelSettingReader(SettingItem.AutoCheckUpdate).read();
		// AutoCheckUpdate is reported under blockAutoCheckUpdate with the same inversion,
		// independently of the Update entry above.
		add(new ReportEntry("blockAutoCheckUpdate", new AdvancedRestrictionPolicy(autoCheckUpdate == null ? null : !autoCheckUpdate)));

		Boolean changeScreenLockPassword = new PanelSettingReader(SettingItem.ChangeScreenPassword).read();
		add(new ReportEntry("blockChangeScreenLockPassword", new AdvancedRestrictionPolicy(changeScreenLockPassword == null ? null : !changeScreenLockPassword)));

		Boolean bootLockScreen = new PanelSettingReader(SettingItem.BootLockScreen).read();
		add(new ReportEntry("blockBootLockScreen", new AdvancedRestrictionPolicy(bootLockScreen == null ? null : !bootLockScreen)));

		Boolean factorySettings = new PanelSettingReader(SettingItem.FactorySettings).read();
		add(new ReportEntry("blockResetFactory", new AdvancedRestrictionPolicy(factorySettings == null ? null : !factorySettings)));

		Boolean powerOnTime = new PanelSettingReader(SettingItem.PowerOnTime).read();
		add(new ReportEntry("blockPowerOnTime", new AdvancedRestrictionPolicy(powerOnTime == null ? null : !powerOnTime)));

		Boolean powerOffTime = new PanelSettingReader(SettingItem.PowerOffTime).read();
		add(new ReportEntry("blockPowerOffTime", new AdvancedRestrictionPolicy(powerOffTime == null ? null : !powerOffTime)));

		Boolean wakeOnLan = new PanelSettingReader(SettingItem.WakeOnLan).read();
		add(new ReportEntry("blockWol", new AdvancedRestrictionPolicy(wakeOnLan == null ? null : !wakeOnLan)));

		Boolean remoteLock = new PanelSettingReader(SettingItem.RemoteLock).read();
		add(new ReportEntry("blockRemoteLock", new AdvancedRestrictionPolicy(remoteLock == null ? null : !remoteLock)));

		Boolean touchLock = new PanelSettingReader(SettingItem.TouchLock).read();
		add(new ReportEntry("blockTouchLock", new AdvancedRestrictionPolicy(touchLock == null ? null : !touchLock)));

		Boolean keypadLock = new PanelSettingReader(SettingItem.KeypadLock).read();
		add(new ReportEntry("blockKeypadLock", new AdvancedRestrictionPolicy(keypadLock == null ? null : !keypadLock)));

		// A null result produces an entry whose value is null rather than an empty ListValue. An
		// empty list produces an empty ListValue.
		List<InputSource> videoSourceRestrictionReasons = VideoSourceRestrictions.load();
		add(new ReportEntry("inputVideoSources", videoSourceRestrictionReasons == null ? null : new ListValue(
			videoSourceRestrictionReasons.stream()
				.map(new VideoSourceMapper(this))
				.collect(Collectors.toList())
		)));
	}
}
