/*
 * Applies a merged device-management profile to the device as a series of policy sets
 * ("knobsets"). The work is driven by a state number kept in shared preferences, so progress
 * carries across separate broadcasts. runStateMachine loads the profile in state 0 and applies the
 * passcode, web content filter and allowed-apps sets one at a time in states 1 to 3. Each of those
 * steps either starts a handler and returns, or falls straight through to the next state. State 10
 * starts every remaining handler together, and state 11 saves the processed ids, broadcasts
 * completion and clears per-run state before parking in state 12. onReceive tracks started and
 * finished payload ids and failures, and re-enters the machine once nothing is pending; a set is
 * skipped when its id is in the list saved by the last run, unless the override flag is on.
 */
package eu.ixlabex.mdmagentoem.receiver;

import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.google.firebase.R;

import eu.ixlabex.mdmagentoem.services.WebFilterJob;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import core.AgentState;
import core.AllowedAppsHandler;
import core.AnalyticsHandler;
import core.AppContext;
import core.AppLockHandler;
import core.CellularConfigHandler;
import core.CommandService;
import core.CvtePayloadHandler;
import core.DefaultPayloadHandler;
import core.DeviceRegistration;
import o.DeviceVendor;
import core.ForceWifiParser;
import core.GlobalHttpProxyHandler;
import core.GoogleDomainsHandler;
import core.InputVideoHandler;
import core.KnobSetRestriction;
import core.LegacyPayloadHandler;
import o.LocationSnapshotSender;
import core.ManagedConfigHandler;
import core.PackageHelper;
import core.PasscodeHandler;
import core.PayloadCallback;
import core.PayloadEnvelope;
import core.PayloadIdLookup;
import core.PayloadSender;
import core.PolicyState;
import core.PrefsHelper;
import core.PrivateDnsHandler;
import core.ProfileParser;
import core.RetryScheduler;
import core.RuntimePermissionsHandler;
import core.Sdk28PayloadHandler;
import core.SharedDeviceConfigHandler;
import core.StaticIpHandler;
import o.TimeFormatter;
import core.TokenGenerator;
import core.VendorRedirect;
import core.VideoSourceHandler;
import core.VpnHandler;
import core.WallpaperHandler;
import core.WebContentFilterHandler;
import core.WebLockHandler;
import core.WifiHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves both as the receiver for payload progress broadcasts and as the PayloadCallback passed to
 * PayloadSender in state 11. pendingKnobSets is mirrored in prefs under knobsetsToGO and read back
 * in onReceive, so the count survives even when a different instance handles the next broadcast.
 */
public class PayloadApplicationReceiver extends BroadcastReceiver implements PayloadCallback {

    private static final String TAG = "PayloadApplicationReceiver";

    /**
     * Knobsets parsed from the merged profile by loadState. They are static, so every receiver
     * instance in the process sees the same list. The list is null until it is loaded, and
     * hasKnobSet and findKnobSet treat null as having no knobset at all.
     */
    private static ArrayList<KnobSetRestriction> knobSets;

    // Lista CRC dal precedente Knobset applicato
    private static ArrayList<String> lastCrcIds;
    // Accumulatore: viene valorizzata per ogni KnobSet processato perchè devo salvare sempre il CRC
    private static ArrayList<String> processedKnobSets;
    // Numero di KnobSet ancora da processare
    private int pendingKnobSets;

    /**
     * Set by handleWifi when the Wi-Fi set is applied. onReceive checks it after the last payload
     * of the batch finishes and then notifies WiFiChangeListener. It is cleared in loadState and
     * at the end of state 11.
     */
    private static boolean forceReport;

    /**
     * Names of the knobsets whose completion is counted. countPendingKnobSets counts only these,
     * and a finishPayloadAction lowers pendingKnobSets only when the payload type maps to one of
     * them. Sets outside this list, such as PasscodeKnobSet, PrivateDnsKnobSet or
     * InputVideoSettingsKnobSet, never change the count.
     */
    private final ArrayList<String> knobSetOrder = new ArrayList<>(Arrays.asList("RestrictionsKnobSet",
            "RuntimePermissionsKnobSet",
            "WifiKnobSet",
            "GlobalHttpProxyKnobSet",
            "AnalyticsKnobSet",
            "AppLockKnobSet",
            "CellularConfigKnobSet",
            "SharedDeviceConfigKnobSet",
            "StaticIpKnobSet",
            "VpnKnobSet",
            "WallpaperKnobSet",
            "PowerManagementKnobSet",
            "ManagedConfigKnobSet",
            "WebLockKnobSet",
            "GoogleDomainsKnobSet"));

    /**
     * Reads the state from prefs on each loop turn and dispatches on it. A case that writes the
     * next state and then continues or breaks is re-read at once. A return leaves the machine to
     * be resumed later, either by onReceive or by a handle method recursing back in. For example,
     * state 0 writes 1 and continues, so a single call goes straight on into handlePasscode.
     */
    private void runStateMachine() {
        while (true) {
            int loadPayloadState = 0;
            Context context = AppContext.get();
            // The in-memory count is zeroed on every pass. Only state 10 recomputes it, and
            // onReceive restores it from knobsetsToGO.
            pendingKnobSets = 0;
            loadPayloadState = PrefsHelper.getInt(context, "IxlabexAgentPrefs", "knobSetStateMachine");
            switch (loadPayloadState) {
                case 0:
                    loadState();
                    loadPayloadState = 1;

                    PrefsHelper.setInt(context, "IxlabexAgentPrefs", "knobSetStateMachine", loadPayloadState);

                    // Reset to false at the start of each run; nothing in this class sets it back
                    // to true.
                    PrefsHelper.setBoolean(context, "IxlabexAgentPrefs", "haveToBlacklistLaunchers", false);

                    // With an app-lock set and an active admin, other launchers are disabled
                    // before any set is applied. On the manufacturer matched below, the current
                    // launcher is also kept when the app-lock payload carries a forced-password
                    // identifier. loadState stored currentLauncher just before this, so that value
                    // reflects the launcher in use before any launcher is disabled.
                    if (hasKnobSet("AppLockKnobSet") && PackageHelper.isAdminActive(context)) {
                        PackageHelper.disableLaunchers(context);
                        if (Build.MANUFACTURER.equalsIgnoreCase("Samsung")) {
                            // Safe to call here only because hasKnobSet confirmed the app-lock set
                            // and loadState has already filled lastCrcIds.
                            if (hasForcedPassword()) {
                                boolean isLauncherKept = PackageHelper.isLauncherKept(context);
                                if (!isLauncherKept) {
                                    PackageHelper.keepLauncher(context);
                                }
                            }
                        }
                    }

                    // Loops back so that state 1, now written to prefs, is dispatched in this same
                    // call.
                    continue;
                // Each of states 1 to 3 first writes the following state. It then either starts
                // one handler and returns to wait, or recurses into runStateMachine when there is
                // nothing to apply.
                case 1:
                    handlePasscode();
                    return;
                case 2:
                    handleWebContentFilter();
                    return;
                case 3:
                    handleAllowedApps();
                    return;
                case 10:
                    // Mi preparo ad attendere tutte le risposte dalle callback
                    pendingKnobSets = countPendingKnobSets();
                    // Written so that onReceive, which reads knobsetsToGO on every event, starts
                    // counting down from this number.
                    PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobsetsToGO", pendingKnobSets);
                    loadPayloadState = 11;
                    // State 11 is written before any handler starts, so completions that arrive
                    // from the handlers below already see state 11 in onReceive's completion
                    // check.
                    PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", loadPayloadState);

                    // Each handler below checks for its own set, so handlers whose set is absent
                    // do nothing. The calls below start the handlers in the order written.
                    if (hasKnobSet("RestrictionsKnobSet")
                            || hasKnobSet("RuntimePermissionsKnobSet")
                            || hasKnobSet("CellularConfigKnobSet")
                            || hasKnobSet("StaticIpKnobSet")
                            || hasKnobSet("VpnKnobSet")
                            || hasKnobSet("WallpaperKnobSet")
                            || hasKnobSet("SharedDeviceConfigKnobSet")
                            || hasKnobSet("WifiKnobSet")
                            || hasKnobSet("GlobalHttpProxyKnobSet")
                            || hasKnobSet("AnalyticsKnobSet")
                            || hasKnobSet("PowerManagementKnobSet")
                            || hasKnobSet("ManagedConfigKnobSet")
                            || hasKnobSet("WebLockKnobSet")
                            || hasKnobSet("GoogleDomainsKnobSet")
                            || hasKnobSet("OverrideVideoSourceKnobSet")
                            || (hasKnobSet("InputVideoSettingsKnobSet") && pendingKnobSets > 0)) {

                        // After these calls the method returns, and the machine waits in state 11.
                        // It resumes only when onReceive sees no outstanding ids and a count of
                        // zero or less.
                        handleRestrictions();
                        handleRuntimePermissions();
                        handleCellularConfig();
                        handleStaticIp();
                        handleVpn();
                        handleWallpaper();
                        handleSharedDeviceConfig();
                        handleWifi();
                        handleGlobalHttpProxy();
                        handleAnalytics();
                        handlePowerManagement();
                        handleInputVideoSettings();
                        handleOverrideVideoSource();
                        handleManagedConfig();
                        handleAppLock();
                        handleWebLock();
                        handleGoogleDomains();
                        handlePrivateDns();
                        handleGeofenceLogs();

                        return;
                    }

                    // There is no handler to start here. Every loaded id is recorded so that state
                    // 11 saves the full list, and any collected errors are reported. The break
                    // leaves the switch, so the loop re-reads state 11 and finalizes at once. With
                    // no profile loaded, the method returns and stays in state 11.
                    if (knobSets != null) {
                        for (KnobSetRestriction ks : knobSets) {
                            int id = ks.id;
                            // Per evitare duplicati
                            if (!processedKnobSets.contains(String.valueOf(id))) {
                                processedKnobSets.add(String.valueOf(id));
                            }
                        }
                        // Errors gathered from earlier payloadFail events are sent before
                        // finalizing, just as onReceive does when a batch completes.
                        reportErrors(context);
                        break;
                    }
                    return;
                case 11:
                    // The saved ids become the next run's lastCrcIds. Sets applied or skipped in
                    // this run are therefore skipped next time, unless hasToOverrideCRC is on.
                    if (processedKnobSets != null) {
                        // SET VALORI LAST CRC.
                        PrefsHelper.setStringList(context, "getPayloadPref", "lastKnobsetCrc", processedKnobSets);
                    } else {
                        forceReport = false;
                        processedKnobSets = new ArrayList<>();
                        pendingKnobSets = 0;
                        PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", 12);
                    }

                    // The isClearProfile flag in the stored merged profile decides which
                    // completion path runs. A profile that cannot be read leaves the flag false
                    // and takes the normal applied path.
                    boolean clearProfile = false;
                    JSONObject accBackup;

                    try {
                        accBackup = PrefsHelper.getJsonObject(context, "getPayloadPref", "mergedProfile");
                        if (accBackup.has("isClearProfile")) {
                            clearProfile = accBackup.getBoolean("isClearProfile");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // A clearing profile notifies CDOReceiver only when clearDeviceOwnerIsSet is
                    // on. keepAppsAtCDO chooses which of the two actions CDOReceiver receives.
                    if (clearProfile) {
                        PolicyState.clearPendingState();
                        if (PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet")) {
                            Intent intent1 = new Intent(context, CDOReceiver.class);
                            if (PrefsHelper.getBoolean(context, "getPayloadPref", "keepAppsAtCDO")) {
                                intent1.setAction("clearProfileApplicatedAction");
                            } else {
                                intent1.setAction("clearProfileDeleteApks");
                            }
                            context.sendBroadcast(intent1);
                        }
                    } else {
                        context.sendBroadcast(new Intent("profileAppliedAction"));
                        // startActions is sent only once. The flag is set just before the
                        // broadcast, so later runs skip it.
                        if (!PolicyState.hasRunStartActions(AppContext.get())) {
                            PolicyState.setStartActionsRun(context, true);
                            Intent intent2 = new Intent(context, ApplicatedActionReceiver.class);
                            intent2.setAction("startActions");
                            context.sendBroadcast(intent2);
                        }
                        // The web filter job is scheduled and started only on the normal applied
                        // path, never when the profile is cleared.
                        WebFilterJob.schedule(context);
                        WebFilterJob.start(AppContext.get());
                    }

                    // Sent on both the clearing and the applied path.
                    context.sendBroadcast(new Intent("updateUnlockPasswordButtons"));

                    // The override is one-shot: after a run completes, the id checks apply again
                    // on the next run.
                    PrefsHelper.setBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC", false);

                    // When a report is pending, the pending flags are cleared first. If a token is
                    // also needed, syncing is marked active, an mdmToken parameter is built from
                    // the device id, saved through PolicyState, and sent with this receiver passed
                    // as the PayloadCallback.
                    if (PolicyState.isReportPending()) {
                        String logTag = TAG;

                        PolicyState.clearPendingState();
                        PolicyState.setReportPending(false);

                        if (PolicyState.needsSendToken()) {
                            PolicyState.setSyncing(true);
                            String deviceId = TokenGenerator.getDeviceId(AppContext.get());
                            String encrypted = TokenGenerator.encrypt(deviceId, "TOKEN_ENCRYPTION_KEY_PLACEHOLDER");
                            HashMap<String, String> params = new HashMap<>();
                            params.put("mdmToken", encrypted);
                            PolicyState.saveToken(context, params);

                            new PayloadSender(0, logTag, R.MediaMetadataCompat(), this)
                                    .send(params, null, -1, 2);
                        }
                    } else {
                        // Without a pending report, syncing ends here. On API 23 and later, when
                        // the app is an active admin or the profile owner, the just-installed app
                        // list is sent if it is non-empty and then emptied, so the same entries
                        // are not sent again on the next run.
                        PolicyState.setSyncing(false);
                        if (Build.VERSION.SDK_INT >= 23) {
                            if (PackageHelper.isAdminActive(context) || ((DevicePolicyManager) context.getSystemService("device_policy"))
                                    .isProfileOwnerApp(context.getPackageName())) {
                                ArrayList<String> justInstalledApps = PrefsHelper.getStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList");

                                if (!justInstalledApps.isEmpty()) {
                                    LocationSnapshotSender.send(context, justInstalledApps);
                                }
                                PrefsHelper.setStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList", new ArrayList<String>());
                            }
                        }
                    }
                    // Per-run state is reset and the machine is parked in state 12. The default
                    // case ignores that state, so stateMachineAction broadcasts do nothing until
                    // the state is set back to 0.
                    forceReport = false;
                    processedKnobSets = new ArrayList<>();
                    pendingKnobSets = 0;
                    PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", 12);
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Chooses the profile source, parses it into knobSets and loads the previous run's ids. It
     * must run before any handle method, because they all read lastCrcIds and processedKnobSets.
     * The backup flag is cleared before the backup is read, so the backup profile is used for one
     * run only.
     */
    private static void loadState() {
        Context context = AgentState.getContext();
        String mergedProfile;
        if (PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "mustUseBackupMergedProfile")) {
            PrefsHelper.setBoolean(context, "IxlabexAgentPrefs", "mustUseBackupMergedProfile", false);
            mergedProfile = PrefsHelper.getString(context, "IxlabexAgentPrefs", "backupMergedProfile");
        } else {
            mergedProfile = PrefsHelper.getString(AppContext.get(), "getPayloadPref", "mergedProfile");
        }

        JSONObject json = null;
        try {
            // A parse failure is only printed, and ProfileParser then receives a null object.
            json = new JSONObject(mergedProfile);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        knobSets = new ProfileParser(json).knobSets;
        forceReport = false;

        AgentState.reset();
        // Records the launcher in use before state 0 may disable launchers.
        PrefsHelper.setString(context, "IxlabexAgentPrefs", "currentLauncher", PackageHelper.getCurrentLauncher(context));
        // Ids saved by the previous state 11. Every canRun check below tests membership in this
        // list.
        lastCrcIds = PrefsHelper.getStringList(context, "getPayloadPref", "lastKnobsetCrc");

        PolicyState.clearPendingState();

        // A fresh accumulator for this run. Ids are added as each set is applied or skipped.
        processedKnobSets = new ArrayList<>();
    }

    /**
     * Linear search by exact, case-sensitive name. A null list or no match gives false.
     */
    private static boolean hasKnobSet(String name) {
        if (knobSets != null) {
            for (KnobSetRestriction knobSet : knobSets) {
                if (knobSet.name.equals(name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the first set with that name, or null. Callers in this class check hasKnobSet first,
     * so the result they dereference is non-null.
     */
    private static KnobSetRestriction findKnobSet(String name) {
        if (knobSets != null) {
            for (KnobSetRestriction knobSet : knobSets) {
                if (knobSet.name.equals(name)) {
                    return knobSet;
                }
            }
        }
        return null;
    }

    /**
     * The last of the one-at-a-time states. It writes 10 first, so whether the handler starts or
     * is skipped, the next entry into runStateMachine goes to the batch state. If the handler
     * starts, the method returns and waits; if the set is skipped or absent, it recurses at once.
     */
    private void handleAllowedApps() {
        int nextState = 10;
        PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", nextState);

        boolean canRun = false;

        if (hasKnobSet("AllowedAppsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("AllowedAppsKnobSet");
            PolicyState.resetKnobSetCache();
            // The set is applied when its id was not in the last run's list, or when the override
            // flag is on. Example: with lastCrcIds ["12", "40"], id 40 gives false unless
            // hasToOverrideCRC is true, and id 41 gives true.
            canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new AllowedAppsHandler(payload);
            } else {
                // A skipped id is still recorded so that state 11 saves it again. Leaving it out
                // would drop it from the next lastCrcIds and re-apply the set on the following
                // run.
                processedKnobSets.add(String.valueOf(knobSet.id));
                runStateMachine();
            }
        } else {
            runStateMachine();
        }
    }

    /**
     * Runs its handler synchronously through run(). This set is not in knobSetOrder, so it never
     * changes pendingKnobSets.
     */
    private static void handleInputVideoSettings() {
        if (hasKnobSet("InputVideoSettingsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("InputVideoSettingsKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new InputVideoHandler(AppContext.get(), payload).run();
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }

    }

    /**
     * Same id test, with an early return on skip. The handler runs synchronously and lies outside
     * knobSetOrder, so no completion is counted for it.
     */
    private static void handleOverrideVideoSource() {
        if (hasKnobSet("OverrideVideoSourceKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("OverrideVideoSourceKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");

            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new VideoSourceHandler(AppContext.get(), payload).run();
        }
    }

    /**
     * Adjusts the restrictions payload and records its forced Wi-Fi whitelisting flag. onReceive
     * reads that flag once the last payload of the batch finishes.
     */
    private static void handleRestrictions() {
        if (hasKnobSet("RestrictionsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("RestrictionsKnobSet");
            Object[] objs = new Object[1];
            objs[0] = knobSet.id;
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            JSONObject payload = knobSet.getJsonPayload();
            try {
                // When the whole network pane is blocked, the four finer pane keys are removed and
                // the edited JSON is written back to the set. Later readers of knobSet.payload
                // then see only the broad key.
                if (payload.has("blockNetworkSystemPane") && payload.getBoolean("blockNetworkSystemPane")) {
                    payload.remove("blockNetworkWifiSystemPane");
                    payload.remove("blockNetworkEthernetSystemPane");
                    payload.remove("blockNetworkHotspotSystemPane");
                    payload.remove("blockNetworkBluetoothPane");
                    knobSet.setJsonPayload(payload);
                }

                processedKnobSets.add(String.valueOf(knobSet.id));
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Reads knobSet.payload after the edit above. A missing or non-boolean
            // forceWiFiWhitelisting key throws and is ignored, which leaves the earlier
            // forcedWiFiWhitelist pref unchanged.
            String strPayload = knobSet.payload.toString();
            try {
                ForceWifiParser forceWifiParser = new ForceWifiParser(strPayload);
                boolean forceCheck = forceWifiParser.getJson().getBoolean("forceWiFiWhitelisting");
                PrefsHelper.setBoolean(AppContext.get(), "getPayloadPref", "forcedWiFiWhitelist", forceCheck);
            } catch (JSONException e) {
                // Do nothing
            }
        }
    }

    /**
     * Only the handler's constructor is called. The id is recorded first, whether or not the set
     * is applied, so state 11 saves it either way.
     */
    private static void handleRuntimePermissions() {
        if (hasKnobSet("RuntimePermissionsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("RuntimePermissionsKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new RuntimePermissionsHandler(payload);
        }
    }

    /**
     * Same id-gated pattern as the other batch handlers: a skip records the id and returns before
     * any payload string is built.
     */
    private static void handleCellularConfig() {
        if (hasKnobSet("CellularConfigKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("CellularConfigKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new CellularConfigHandler(payload);
        }
    }

    /**
     * Same pattern; the payload is passed to the handler as its JSON text.
     */
    private static void handleStaticIp() {
        if (hasKnobSet("StaticIpKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("StaticIpKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new StaticIpHandler(payload);
        }
    }

    /**
     * Same pattern; the handler receives the payload text and is only constructed.
     */
    private static void handleVpn() {
        if (hasKnobSet("VpnKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("VpnKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new VpnHandler(payload);
        }
    }

    /**
     * Its skip test reads only lastCrcIds, so hasToOverrideCRC does not re-apply the wallpaper;
     * only a new id does. A skip also clears PolicyState's pending state, and an applied set runs
     * its handler synchronously.
     */
    private static void handleWallpaper() {
        if (hasKnobSet("WallpaperKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("WallpaperKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id));
            if (!canRun) {
                PolicyState.clearPendingState();
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new WallpaperHandler(AppContext.get(), payload).run();
        }
    }

    /**
     * Same id-gated pattern; only the constructor of the handler is called.
     */
    private static void handleSharedDeviceConfig() {
        if (hasKnobSet("SharedDeviceConfigKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("SharedDeviceConfigKnobSet");
            PolicyState.resetKnobSetCache();
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            new SharedDeviceConfigHandler(payload);
        }
    }

    /**
     * Entry point of state 1. It writes 2 before deciding, so a later resume continues with the
     * web content filter. When the handler starts, nothing recurses, and the machine waits for
     * onReceive to call it again.
     */
    private void handlePasscode() {
        PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", 2);

        boolean canRun = false;

        if (hasKnobSet("PasscodeKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("PasscodeKnobSet");
            PolicyState.resetKnobSetCache();
            canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");

            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new PasscodeHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
                runStateMachine();
            }
        } else {
            runStateMachine();
        }
    }

    /**
     * The set is also re-applied when PackageHelper.isWifiRestricted() is true, even with an
     * unchanged id, matching the extra case in countPendingKnobSets. Applying it sets forceReport,
     * so the Wi-Fi change notification goes out once the batch finishes.
     */
    private static void handleWifi() {
        if (hasKnobSet("WifiKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("WifiKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC") || PackageHelper.isWifiRestricted();
            if (canRun) {
                forceReport = true;
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new WifiHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * State 2. It writes 3 first, then either starts the filter handler and waits, or recurses
     * into state 3 at once.
     */
    private void handleWebContentFilter() {
        PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobSetStateMachine", 3);
        boolean canRun = false;

        if (hasKnobSet("WebContentFilterKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("WebContentFilterKnobSet");
            PolicyState.resetKnobSetCache();
            canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");

            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new WebContentFilterHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
                runStateMachine();
            }
        } else {
            runStateMachine();
        }
    }

    /**
     * Same id-gated pattern; an applied set constructs the proxy handler with the payload text.
     */
    private static void handleGlobalHttpProxy() {
        if (hasKnobSet("GlobalHttpProxyKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("GlobalHttpProxyKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new GlobalHttpProxyHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * Same id-gated pattern; the id is recorded on both branches.
     */
    private static void handleAnalytics() {
        if (hasKnobSet("AnalyticsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("AnalyticsKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new AnalyticsHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * Picks the handler class by vendor and SDK level, then runs it synchronously. Trace: SDK 27
     * with the vendor of the second branch picks LegacyPayloadHandler, while the same vendor on
     * SDK 29 falls through to DefaultPayloadHandler. A supported redirect for the first vendor
     * wins at any SDK level, because that branch is tested first.
     */
    private static void handlePowerManagement() {
        if (hasKnobSet("PowerManagementKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("PowerManagementKnobSet");
            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (!canRun) {
                processedKnobSets.add(String.valueOf(knobSet.id));
                return;
            }

            String payload = knobSet.payload.toString();
            processedKnobSets.add(String.valueOf(knobSet.id));
            VendorRedirect redirect = AgentState.getRedirect();
            DefaultPayloadHandler handler;
            // Il gestore dipende dal produttore e dalla versione di Android
            if (redirect.getVendor() == DeviceVendor.Cvte && redirect.isSupported()) {
                handler = new CvtePayloadHandler(AppContext.get(), payload);
            } else if ((Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27) && redirect.getVendor() == DeviceVendor.Ktc) {
                handler = new LegacyPayloadHandler(AppContext.get(), payload);
            } else if (Build.VERSION.SDK_INT == 28 && redirect.getVendor() == DeviceVendor.Ktc) {
                handler = new Sdk28PayloadHandler(AppContext.get(), payload);
            } else {
                handler = new DefaultPayloadHandler(AppContext.get(), payload);
            }
            handler.run();
        }

    }

    /**
     * Same id-gated pattern; only the constructor of the handler is called.
     */
    private static void handleManagedConfig() {
        if (hasKnobSet("ManagedConfigKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("ManagedConfigKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new ManagedConfigHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * Same id-gated pattern; this runs in state 10, after state 0 has already handled launchers
     * for the same set.
     */
    private static void handleAppLock() {
        if (hasKnobSet("AppLockKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("AppLockKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new AppLockHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * Same id-gated pattern; the id is recorded on both branches.
     */
    private static void handleWebLock() {
        if (hasKnobSet("WebLockKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("WebLockKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");
            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new WebLockHandler(payload);
            } else {
                processedKnobSets.add(String.valueOf(knobSet.id));
            }
        }
    }

    /**
     * The handler is constructed only when canRun is true, and the id is recorded only on that
     * branch.
     */
    private static void handleGoogleDomains() {
        if (hasKnobSet("GoogleDomainsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("GoogleDomainsKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");

            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new GoogleDomainsHandler(payload);
            }
        }
    }

    /** The geofence areas are watched from now on (o.GeofenceWatcher); they need no finish callback. */
    private static void handleGeofenceLogs() {
        if (hasKnobSet("GeofenceLogsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("GeofenceLogsKnobSet");
            // The id is recorded without any id check, so this set's payload object goes to
            // GeofenceWatcher on every batch run.
            processedKnobSets.add(String.valueOf(knobSet.id));
            o.GeofenceWatcher.apply(AppContext.get(), knobSet.payload);
        }
    }

    /**
     * The handler is constructed only when canRun is true, and the id is recorded only on that
     * branch.
     */
    private static void handlePrivateDns() {
        if (hasKnobSet("PrivateDnsKnobSet")) {
            KnobSetRestriction knobSet = findKnobSet("PrivateDnsKnobSet");
            PolicyState.resetKnobSetCache();

            boolean canRun = !lastCrcIds.contains(String.valueOf(knobSet.id)) || PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToOverrideCRC");

            if (canRun) {
                String payload = knobSet.payload.toString();
                processedKnobSets.add(String.valueOf(knobSet.id));
                new PrivateDnsHandler(payload);
            }
        }
    }


    /**
     * Re-enters the machine only when the caller passes zero outstanding payload ids and no
     * counted knobset is still pending. Example: after the last finish, size 0 with count 0
     * resumes, while size 0 with count 1 keeps waiting.
     */
    private void maybeRunStateMachine(int param) {
        if (param == 0) {
            if (pendingKnobSets <= 0) {
                runStateMachine();
            }
        }

    }


    /**
     * True only when three things hold: the app-lock set is new since the last run, its envelope
     * is of type 0, and payloadParams carries an identifier that is neither empty nor the text
     * "null". Any JSON error leaves the result false.
     */
    private static boolean hasForcedPassword() {
        boolean retVal = false;
        KnobSetRestriction knobSet = findKnobSet(("AppLockKnobSet"));

        if(!lastCrcIds.contains(String.valueOf(knobSet.id))) {
            String payload = knobSet.payload.toString();
            PayloadEnvelope envelope = new PayloadEnvelope(payload);
            String io = "";
            String forceUnlockPassword = "";

            JSONObject payloadObject;
            if(envelope.type == 0) {
                try {
                    if(envelope.type == 0) {
                        payloadObject = (JSONObject) envelope.payloadA;
                    } else if (envelope.type == 1) {
                        payloadObject = (JSONObject) envelope.payloadB;
                    } else {
                        return false;
                    }
                    // Only the identifier key decides the result; other keys in payloadParams are
                    // read but do not affect it.
                    JSONObject object = payloadObject.getJSONObject("payloadParams");
                    Iterator<String> iterator = object.keys();

                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        try {
                            switch (key) {
                                case "identifier":
                                    io = object.getString(key);
                                    break;
                                case "forceUnlockPassword":
                                    forceUnlockPassword = object.getString(key);
                                    break;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    retVal = !io.equals("null") && !io.isEmpty();
                }catch (JSONException e) {
                }
            }
        }
        return retVal;
    }

    /**
     * Ignores every broadcast while PolicyState reports the receiver disabled. The all-actions
     * result is handled on its own branch. Other actions update the pending-id list, the error map
     * and the knobset count, and may then finalize the batch or resume the machine.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (PolicyState.isReceiverEnabled(context)) {
            boolean runNext = false;
            boolean checkPending = false;
            String action = intent.getAction();
            if (action == null) {
                action = "";
            }

            Integer payloadId;
            String errorMessage;
            // For the all-actions result, pending state and syncing are cleared first. Each error
            // entry is then copied with its actionId and type, plus errorDescription when present.
            // A missing or empty errors extra returns without reporting anything.
            if (action.equalsIgnoreCase("allActionsApplicatedAction")) {
                PolicyState.clearPendingState();
                PolicyState.setSyncing(false);

                if (intent.hasExtra("errors")) {
                    JSONArray actionErrors = new JSONArray();
                    try {
                        if (intent.hasExtra("errors")) {

                            String payload = intent.getStringExtra("errors");
                            if(payload == null) {
                                return;
                            }
                            if (payload.isEmpty()) {
                                return;
                            }

                            JSONArray errorList = new JSONArray(payload);
                            for (int i = 0; i < errorList.length(); i++) {
                                JSONObject entry = new JSONObject();
                                try {
                                    JSONObject error = errorList.getJSONObject(i);
                                    entry.put("actionId", error.getString("actionId"));
                                    entry.put("type", error.getString("type"));
                                    if (error.has("errorDescription")) {
                                        entry.put("errorDescription", error.getString("errorDescription"));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                actionErrors.put(entry);
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Only a non-empty list is forwarded, marked with reportErrorAction so it is
                    // told apart from payload errors.
                    if (actionErrors.length() > 0) {
                        Intent commandIntent = new Intent(context, CommandService.class);
                        commandIntent.putExtra("COMMAND", "reportError");
                        commandIntent.putExtra("reportErrorAction", true);
                        commandIntent.putExtra("REPORT_ERROR_LIST", actionErrors.toString());
                        context.sendBroadcast(commandIntent);
                    }
                }

            } else {
                // Missing extras default to -1, which the cases below treat as no id or no error.
                payloadId = intent.getIntExtra("payloadUuid", -1);
                Integer payloadType = intent.getIntExtra("payloadType", -1);
                Integer error = intent.getIntExtra("errorType", -1);
                if (intent.hasExtra("errorMessage")) {
                    errorMessage = intent.getStringExtra("errorMessage");
                } else {
                    errorMessage = "NO_DESCRIPTION";
                }

                if (intent.hasExtra("errorCode")) {
                    intent.getStringExtra("errorCode");
                }

                // The pending list is created on first use, so the code below has a list to read
                // and update.
                if (AgentState.getPendingIds() == null) {
                    AgentState.reset();
                }

                ArrayList<Integer> pendingIds = AgentState.getPendingIds();
                HashMap<String, String> errors = AgentState.getErrors();
                // Restores the count written in state 10 and by earlier events. It is written back
                // below after the action is handled.
                pendingKnobSets = PrefsHelper.getInt(AppContext.get(), "IxlabexAgentPrefs", "knobsetsToGO");
                String logTag = TAG;

                PolicyState.clearPendingState();
                PolicyState.clearPendingState();
                PolicyState.clearPendingState();

                switch (action) {
                    case "finishPayloadAction":
                        if (payloadId < 0) {
                            break;
                        }

                        checkPending = true;
                        if (pendingIds.contains(payloadId)) {
                            // payloadId is declared as Integer, so this calls List.remove(Object)
                            // and removes by value; an int would remove by index. Only the first
                            // equal entry is removed.
                            pendingIds.remove(payloadId);
                            AgentState.savePendingIds(pendingIds);
                            // State 10 counted only types whose name is in knobSetOrder, so only
                            // those lower the count.
                            if (knobSetOrder.contains(KnobSetRestriction.nameFor(payloadType))) {
                                pendingKnobSets--;
                            }
                            runNext = true;
                        }
                        break;
                    case "payloadFail":
                        if (error == -1) {
                            break;
                        }

                        checkPending = true;
                        // Errors are keyed by payload type and error type; for example, type 4
                        // with error 2 gives "4-2". The first message for a key is kept, and
                        // repeats are ignored.
                        String key = payloadType + "-" + error;
                        if (!errors.containsKey(key)) {
                            errors.put(key, errorMessage);
                            AgentState.saveErrors(errors);
                        }
                        break;
                    case "startPayloadAction":
                        if (payloadId >= 0) {
                            // Ids are appended without a duplicate check, so an id started twice
                            // needs two finishes to leave the list.
                            pendingIds.add(payloadId);
                            AgentState.savePendingIds(pendingIds);
                        }
                        break;
                    case "stateMachineAction":
                        // An external trigger to advance the machine from whatever state is
                        // stored.
                        runStateMachine();
                        break;
                }


                PrefsHelper.setInt(AppContext.get(), "IxlabexAgentPrefs", "knobsetsToGO", pendingKnobSets);
                int knobSetState = PrefsHelper.getInt(context, "IxlabexAgentPrefs", "knobSetStateMachine");

                // Batch completion runs only on a finish event in state 11, with no ids
                // outstanding and no counted sets left. If a network setting failed, its flag is
                // cleared, and the Wi-Fi whitelisting command and the network removals are not
                // sent for this run.
                if (runNext && knobSetState == 11) {
                    if (pendingIds.size() == 0) {
                        if (pendingKnobSets <= 0) {
                            reportErrors(context);

                            Intent commandIntent = new Intent(AgentState.getContext(), CommandService.class);
                            boolean forcedWiFiWhitelist = PrefsHelper.getBoolean(context, "getPayloadPref", "forcedWiFiWhitelist");
                            if (PrefsHelper.getBoolean(context, "IxlabexAgentPrefs", "networkSettingFailed")) {
                                PrefsHelper.setBoolean(context, "IxlabexAgentPrefs", "networkSettingFailed", false);
                            } else {
                                commandIntent.putExtra("COMMAND", "restrictionCommand");
                                commandIntent.putExtra("RESTRICTION", "forceWiFiWhitelisting");
                                commandIntent.putExtra("PARAM", forcedWiFiWhitelist);
                                commandIntent.putExtra("caller", logTag);
                                context.sendBroadcast(commandIntent);

                                // Entries are Wi-Fi network ids, removed one at a time through
                                // WifiManager. A non-integer entry throws and stops the loop,
                                // leaving any later ids in place.
                                JSONArray removeWiFilist = PrefsHelper.getJsonArray(context, "getPayloadPref", "removeWiFilist");
                                if(removeWiFilist != null) {
                                    try {
                                        for(int i = 0; i < removeWiFilist.length(); i++) {
                                            int nw = removeWiFilist.getInt(i);
                                            WifiManager wm = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                                            if(wm != null) {
                                                wm.removeNetwork(nw);
                                            }
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }


                            }

                            // Set only if handleWifi applied the Wi-Fi set during this batch.
                            if(forceReport) {
                                WiFiChangeListener.notifyChange(AppContext.get());
                            }
                        }
                    }
                }

                // Both finish and fail events may resume the machine. A fail carries no id, so it
                // resumes only when the list is already empty.
                if (checkPending) {
                    maybeRunStateMachine(pendingIds.size());
                }

            }
        }
    }


    /**
     * Counts the sets in knobSetOrder that will be applied in state 10, which is the number of
     * counted finishes the batch waits for. An exception on one entry is printed, and that entry
     * is left uncounted.
     */
    private int countPendingKnobSets() {
        int count = 0;
        for (String entry : knobSetOrder) {
            if(hasKnobSet(entry)) {
                KnobSetRestriction knobSet = findKnobSet(entry);
                try {
                    boolean alreadyApplied = lastCrcIds.contains(String.valueOf(knobSet.id));
                    // && binds tighter than ||, so a set counts when its id is new, or when it is
                    // the Wi-Fi set and Wi-Fi is restricted. Example: Wi-Fi id 7 and VPN id 9 with
                    // lastCrcIds ["7", "9"] give 0, or 1 if Wi-Fi is restricted.
                    if(!alreadyApplied || entry.equalsIgnoreCase("WifiKnobSet") && PackageHelper.isWifiRestricted()) {
                        ++count;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return count;
    }

    @Override
    public final void onRegistered(int code, String deviceId) {
        // Code 0 is the only outcome handled. It resets TimeReceiver's invalid-payload counter,
        // stamps LastMDMCheck with the formatted current time, announces the check and starts
        // DeviceRegistration with the returned id.
        if(code == 0) {
            TimeReceiver.resetInvalidPayloadCalls();
            PrefsHelper.setString(AppContext.get(), "IxlabexAgentPrefs", "LastMDMCheck", TimeFormatter.format(GregorianCalendar.getInstance()));
            AppContext.get().sendBroadcast(new Intent("NotifyNewMDMCheck"));
            new DeviceRegistration(deviceId, AppContext.get());
        }
    }

    @Override
    public final void onError(
            int reason,
            String command,
            String description,
            Integer callerCode,
            String callerMessage,
            String callerDescription) {
        // Only reason 0 is handled. A 401 with the invalid_access message triggers a date-time
        // check when TimeReceiver asks for one, and otherwise schedules a retry. Any other caller
        // code ends syncing. callerCode and callerMessage must be non-null on this path, because
        // the comparison unboxes one and dereferences the other.
        switch(reason) {
            case 0:
                if(callerCode == 401 && callerMessage.equalsIgnoreCase("invalid_access")) {
                    if(TimeReceiver.shouldCheckDateTime()) {
                        Intent intent = new Intent(AppContext.get(), TimeReceiver.class);
                        intent.setAction("action_check_date_time");
                        AppContext.get().sendBroadcast(intent);
                    } else {
                        RetryScheduler.scheduleRetry(0);
                    }
                } else {
                    PolicyState.setSyncing(false);
                }
        }
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public final void onProgress(int curr, String task, int retries) {
    }

    /**
     * Turns the error map into one JSON entry per payload id of each failed type and broadcasts it
     * as a reportError command. An empty map sends nothing. Each key is split on "-", and the part
     * before the dash is parsed back into a type number.
     */
    private static void reportErrors(Context ctx) {
        int knobSetIndex;
        Map<String, String> errors = AgentState.getErrors();
        if(errors.size() != 0) {
            JSONArray array = new JSONArray();
            Set<String> keySets = errors.keySet();
            for(String key : keySets) {
                String[] items = key.split("-");
                String type = "unknown";
                try {
                    // A key whose first part does not parse as an integer keeps the type "unknown"
                    // and is still looked up.
                    knobSetIndex = Integer.parseInt(items[0]);
                    type = KnobSetRestriction.nameFor(knobSetIndex);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A type for which PayloadIdLookup returns no ids adds no entry. The broadcast
                // below is still sent, possibly with an empty array, whenever the map was
                // non-empty.
                List<Integer> payloadIds = PayloadIdLookup.findIds(ctx, type);
                for(Integer id : payloadIds) {
                    int payloadId = id.intValue();
                    JSONObject entry = new JSONObject();
                    try {
                        entry.put("payloadId", payloadId);
                        entry.put("type", type);
                        entry.put("errorDescription", errors.get(key));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    array.put(entry);
                }
            }
            Intent intent = new Intent(ctx, CommandService.class);
            intent.putExtra("COMMAND", "reportError");
            intent.putExtra("REPORT_ERROR_LIST", array.toString());
            ctx.sendBroadcast(intent);
        }
    }
}
