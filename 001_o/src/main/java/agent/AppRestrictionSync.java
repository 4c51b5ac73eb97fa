/*
 * Turns an app-restriction payload into three package lists (allowed, blacklisted and
 * checkbox-blacklisted), stores them and sends them to the agent's command receiver by broadcast.
 * When the clear flag is set, the constructor unhides the packages from earlier lists. Otherwise
 * it gets the defined apps, from the server when online and due or else from the cache, and
 * storeDefinedApps sorts them into category lists before applyAppRules walks the payload keys. A
 * rating limit may start a second server request; onResponse merges its reply before syncAppLists
 * writes and sends the lists. The lists and the two vendor flags are static, so they outlive an
 * instance, and payloadUuid ties the start, failure and finish broadcasts together.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

import o.AppContext;
import o.ContextHolder;
import o.Prefs;

/**
 * Handles the allowed apps payload. An example of the body of the JSONObject is:
 * {"allowedApps":["com.android.contacts","com.android.mms","com.android.dialer","com.android.settings"]}
 *
 * Builds the allowed, blacklisted and checkbox blacklisted app lists from the payload body,
 * the apps defined on the server and the app ratings, stores them and sends them to the agent.
 * The installed apps that handle dialing, calls, chat or browsing are blacklisted when the payload disallows them.
 */
public final class AppRestrictionSync extends PayloadHandler implements RequestCallback {
    /**
     * Sent with both server requests and as the caller extra of the command broadcast.
     */
    private static final String ALLOWED_APPS_KNOBSET = "AllowedAppsKnobset";

    private Context context;

    /**
     * Starts true and nothing in this class sets it false.
     */
    private Boolean shouldSyncLists = true;

    /**
     * Static lists shared by every instance in the process: applyAppRules clears them, the payload
     * keys and server replies fill them, and syncAppLists adjusts and stores them.
     */
    private static ArrayList<String> allowedApps = new ArrayList<>();
    private static ArrayList<String> blacklistedApps = new ArrayList<>();
    private static ArrayList<String> checkboxBlacklistedApps = new ArrayList<>();
    /**
     * Static and changed only when the payload carries the matching key, so a payload without the
     * key keeps the previous payload's value, which is false before any payload.
     */
    private static Boolean allowSamsungAppStore = false;
    private static Boolean allowHuaweiPowerSaver = false;

    /**
     * Counts rating requests and handled replies. onResponse syncs the lists only when the two are
     * equal; for example, one rating request and one rating reply give 1 == 1.
     */
    private Integer ratingRequestCount = 0;
    private Integer responseCount = 0;
    /**
     * Random id set in applyAppRules and put on the start, failure and finish broadcasts.
     * Broadcasts sent before applyAppRules runs carry the previous instance's id, or 0 in a fresh
     * process.
     */
    private static int payloadUuid;

    /**
     * The whole flow runs on construction: the clear path, a server fetch whose reply continues in
     * onResponse, or the cached defined apps.
     */
    public AppRestrictionSync(String payload) {
        super(payload);
        context = AppContext.get();
        LastActivity.set(System.currentTimeMillis());
        SyncState.touch();
        // When the clear flag is set, no restriction is applied. Every package in the stored
        // blacklist and checkbox blacklist, plus those from PackageLists.load, is unhidden; then a
        // finish broadcast is sent and the constructor returns.
        if (Prefs.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet")) {
            String blacklistedAppsSTR = Prefs.getString(context, "getPayloadPref", "BlacklistedApps");
            String checkboxBlacklistedAppsSTR = Prefs.getString(context,"getPayloadPref","checkboxBlacklistedApps");

            // A missing or empty stored list becomes an empty JSON array, so the parse below gives
            // zero entries instead of throwing on an empty string.
            if (blacklistedAppsSTR == null || "".equals(blacklistedAppsSTR)) {
                blacklistedAppsSTR = "[]";
            }
            if (checkboxBlacklistedAppsSTR == null || "".equals(checkboxBlacklistedAppsSTR))
                checkboxBlacklistedAppsSTR = "[]";

            try {
                JSONArray remoteAppsListENC = new JSONArray(blacklistedAppsSTR);
                JSONArray remoteCheckboxAppsListENC = new JSONArray(checkboxBlacklistedAppsSTR);

                DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName deviceAdmin = IxlabexAgentDeviceAdminReceiver.getComponentName(context);

                if (remoteAppsListENC.length() > 0) {
                    int len = remoteAppsListENC.length();

                    for (int i = 0; i < len; i++) {

                        String packageName = remoteAppsListENC.getString(i);
                        // Each unhide has its own try, so a package that cannot be changed does
                        // not stop the others.
                        try {
                            devicePolicyManager.setApplicationHidden(deviceAdmin, packageName, false);
                        } catch (Exception ignored) {

                        }
                    }
                }
                if (remoteCheckboxAppsListENC.length() > 0) {
                    int len = remoteCheckboxAppsListENC.length();

                    for (int i = 0; i < len; i++) {

                        String packageName = remoteCheckboxAppsListENC.getString(i);
                        try {
                            devicePolicyManager.setApplicationHidden(deviceAdmin, packageName, false);
                        } catch (Exception ignored) {
                        }
                    }

                }
                // Only JSON and null-pointer failures are skipped per entry here; any other
                // exception leaves the loop and reaches the outer catch.
                JSONArray knownKeyboards = PackageLists.load(context);
                for (int i = 0; i < knownKeyboards.length(); i++) {
                    try {
                        String curPackage = knownKeyboards.getString(i);
                        devicePolicyManager.setApplicationHidden(deviceAdmin, curPackage, false);

                    } catch (org.json.JSONException | NullPointerException ignore) {

                    }
                }

            } catch (Exception e) {
                // Error type 2 reports a failed clear; the finish broadcast below is still sent.
                sendPayloadFailure(2, e.getMessage());
            }
            sendFinishBroadcast();
            return;
        }

        JSONObject payloadBodyJSON = payloadBody; //the body of the payload in JSON format

        boolean onlyDefinedApps = false;
        boolean allowBrowser = true;
        boolean allowGooglePlayGames = true;
        boolean allowConferencing = true;
        boolean allowVoiceDialing = true;
        boolean allowChat = true;
        boolean hasBlacklistedApps = false;
        boolean hasAllowedApps = false;
        try {
            // Absent keys take the permissive defaults above. If one getBoolean or getJSONArray
            // throws, the flags after it keep their defaults while the ones before keep their
            // parsed values.
            onlyDefinedApps = payloadBodyJSON.has("onlyDefinedApps") ? payloadBodyJSON.getBoolean("onlyDefinedApps") : false;
            allowBrowser = payloadBodyJSON.has("allowBrowser") ? payloadBodyJSON.getBoolean("allowBrowser") : true;
            allowGooglePlayGames = payloadBodyJSON.has("allowGooglePlayGames") ? payloadBodyJSON.getBoolean("allowGooglePlayGames") : true;
            allowConferencing = payloadBodyJSON.has("allowVideoConferencing") ? payloadBodyJSON.getBoolean("allowVideoConferencing") : true;
            allowVoiceDialing = payloadBodyJSON.has("allowVoiceDialing") ? payloadBodyJSON.getBoolean("allowVoiceDialing") : true;
            allowChat = payloadBodyJSON.has("allowChat") ? payloadBodyJSON.getBoolean("allowChat") : true;
            hasBlacklistedApps = payloadBodyJSON.has("blacklistedApps") ? payloadBodyJSON.getJSONArray("blacklistedApps").length() > 0 : false;
            hasAllowedApps = payloadBodyJSON.has("allowedApps") ? payloadBodyJSON.getJSONArray("allowedApps").length() > 0 : false;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any single restricting setting is enough. For example, only allowChat:false gives true,
        // while a payload with only the vendor flags or ratingApps gives false and skips the
        // server fetch.
        boolean hasRestrictions = onlyDefinedApps || !allowBrowser || !allowGooglePlayGames || !allowConferencing || !allowVoiceDialing || !allowChat || hasBlacklistedApps || hasAllowedApps;
        // Only checks that some active network exists, not its type.
        boolean wifiAvailable = (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null); //checks if a network connection is active
        // The fetch happens only when online, restricted and due. Its reply arrives in onResponse
        // with token 2, which calls storeDefinedApps, so the constructor returns here.
        if (wifiAvailable && hasRestrictions && SyncState.isDue(context, "defined")) {
            String deviceId;
            String authHash;
            String MDM_ENDPOINT = "/mdm/get_defined_apps";
            // The request is identified by a hash of the device key with the literal salt,
            // together with the stored device id.
            authHash = TokenHash.hash(TokenHash.deviceKey(AppContext.get()), "YOUR_MDM_TOKEN_SALT");
            deviceId = String.valueOf(Prefs.getInt(AppContext.get(), "VaultSharedPreferences", "DeviceId"));
            HashMap<String, String> params = new HashMap<>();
            params.put("deviceId", deviceId);
            params.put("mdmToken", authHash);
            // write() is called before the fields of com.google.firebase.R are read into the URL,
            // and the endpoint path goes last.
            com.google.firebase.R.write();
            String URL = new StringBuilder().append(com.google.firebase.R.read)
                    .append(com.google.firebase.R.MediaBrowserCompat$CustomActionResultReceiver).append("/")
                    .append(com.google.firebase.R.write).append("/api/")
                    .append(com.google.firebase.R.RemoteActionCompatParcelizer).append(MDM_ENDPOINT)
                    .toString();
            // Token 2 routes the reply to the definedApps case of onResponse.
            new ServerRequest(2, ALLOWED_APPS_KNOBSET, URL, this).send(params, null, 120000, 2);
            return;
        }

        //otherwise the last apps saved from the server are used.
        JSONArray lastServerAppsReceived = Prefs.getJSONArray(AppContext.get(), "getPayloadPref", "lastServerAppsReceived");
        // Offline, not due, or unrestricted: the defined apps from the last token-2 reply are
        // reused. This still runs applyAppRules, so the payload is applied either way.
        storeDefinedApps(lastServerAppsReceived);
    }

    /**
     * Splits the defined apps into VoIP, game and browser bundle lists, which later payload keys
     * read back from prefs, and stores the full array for onlyDefinedApps before applying the
     * rules. An app flagged in several categories goes into several lists.
     */
    private void storeDefinedApps(JSONArray definedApps) {
        LastActivity.set(System.currentTimeMillis());
        SyncState.touch();
        try {
            JSONArray isVoipList = new JSONArray();
            JSONArray isGameList = new JSONArray();
            JSONArray isBrowserList = new JSONArray();

            //sort the defined apps into the local lists
            for (int i = 0; i < definedApps.length(); i++) {
                // Every entry must carry the three flags and androidBundleId. A missing one
                // throws, nothing is stored and applyAppRules is skipped, leaving only the
                // error-type 9 broadcast.
                JSONObject eachApp = definedApps.getJSONObject(i);
                if (eachApp.getBoolean("isVoip")) {
                    String appBundle = eachApp.getString("androidBundleId");
                    isVoipList.put(appBundle);
                }
                if (eachApp.getBoolean("isGame")) {
                    String appBundle = eachApp.getString("androidBundleId");
                    isGameList.put(appBundle);
                }
                if (eachApp.getBoolean("isBrowser")) {
                    String appBundle = eachApp.getString("androidBundleId");
                    isBrowserList.put(appBundle);
                }
            }
            Prefs.putJSONArray(context, "IxlabexAgentPrefs", "isVoipList", isVoipList);
            Prefs.putJSONArray(context, "IxlabexAgentPrefs", "isGameList", isGameList);
            Prefs.putJSONArray(context, "IxlabexAgentPrefs", "isBrowserList", isBrowserList);

            // These writes must come before applyAppRules, because its browser, chat, dialing,
            // conferencing, games and onlyDefinedApps cases read the lists back from prefs.
            Prefs.putJSONArray(context, "IxlabexAgentPrefs", "DefinedAppsPref", definedApps);
            applyAppRules();
        } catch (Exception e) {
            Intent payloadFailBroadcast = new Intent(ContextHolder.get(), PayloadApplicationReceiver.class);
            payloadFailBroadcast.setAction("payloadFail");
            payloadFailBroadcast.putExtra("payloadType", 2);
            payloadFailBroadcast.putExtra("errorType", 9);
            payloadFailBroadcast.putExtra("errorMessage", e.getMessage());
            context.sendBroadcast(payloadFailBroadcast);
            e.printStackTrace();
        }
    }

    private void applyAppRules() {
        // nextInt(Integer.MAX_VALUE) returns 0 to MAX_VALUE - 1, so the id is never negative.
        payloadUuid = new Random().nextInt(Integer.MAX_VALUE);
        LastActivity.set(System.currentTimeMillis());
        SyncState.touch();
        Context sharedContext = ContextHolder.get();
        Intent payloadApplicationReceiver = new Intent(sharedContext, PayloadApplicationReceiver.class);
        payloadApplicationReceiver.setAction("startPayloadAction");
        payloadApplicationReceiver.putExtra("payloadUuid", payloadUuid);
        payloadApplicationReceiver.putExtra("payloadType", 2);
        context.sendBroadcast(payloadApplicationReceiver);
        // Clearing first means each call rebuilds the lists from this payload only; entries from
        // an earlier payload do not carry over, unlike the two vendor flags.
        allowedApps.clear();
        blacklistedApps.clear();
        checkboxBlacklistedApps.clear();
        // Keys are handled in the order the JSON object returns them. Each key has its own try, so
        // a malformed value sends error type 10 and the other keys still apply.
        for (Iterator<String> keys = payloadBody.keys(); keys.hasNext(); ) {
            try {
                switch (keys.next()) {
                    case "allowedApps":
                        JSONArray allowedApps = payloadBody.getJSONArray("allowedApps");
                        for (int i = 0, len = allowedApps.length(); i < len; i++) {
                            String app = allowedApps.getString(i);
                            AppRestrictionSync.allowedApps.add(app);
                        }
                        break;
                    case "blacklistedApps":
                        JSONArray blacklistedApps = payloadBody.getJSONArray("blacklistedApps");
                        for (int i = 0, len = blacklistedApps.length(); i < len; i++) {
                            String app = blacklistedApps.getString(i);
                            AppRestrictionSync.blacklistedApps.add(app);
                        }
                        break;
                    case "allowBrowser":
                        // With browsing off, every activity in the browser category and every
                        // stored browser bundle is blacklisted. The stored bundles are added only
                        // when missing, while addAll can repeat entries already added by another
                        // key.
                        if (!payloadBody.getBoolean("allowBrowser")) {
                            HashSet<String> browserApps = queryPackagesForAction(AppContext.get(), Intent.ACTION_MAIN);
                            checkboxBlacklistedApps.addAll(browserApps);
                            JSONArray isBrowserList = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "isBrowserList");
                            for (int i = 0; i < isBrowserList.length(); i++) {
                                String appBundle = isBrowserList.getString(i);
                                if (!checkboxBlacklistedApps.contains(appBundle)) {
                                    checkboxBlacklistedApps.add(appBundle);
                                }
                            }
                        }
                        break;
                    case "allowSamsungAppStore":
                        allowSamsungAppStore = payloadBody.getBoolean("allowSamsungAppStore");
                        break;
                    case "allowHuaweiPowerSaver":
                        allowHuaweiPowerSaver = payloadBody.getBoolean("allowHuaweiPowerSaver");
                        break;
                    case "onlyDefinedApps":
                        boolean onlyDefinedApps = payloadBody.getBoolean("onlyDefinedApps");
                        // false adds nothing. true allows every bundle in the DefinedAppsPref
                        // array that storeDefinedApps wrote just before.
                        if (!onlyDefinedApps)
                            break;
                        //add the remote apps to the allowedApps
                        JSONArray remoteApps = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "DefinedAppsPref");
                        for (int i = 0; i < remoteApps.length(); i++) {
                            JSONObject app = remoteApps.getJSONObject(i);
                            String bundleId = app.getString("androidBundleId");
                            AppRestrictionSync.allowedApps.add(bundleId);
                        }
                        break;
                    case "allowChat":
                        boolean allowChat = payloadBody.getBoolean("allowChat");
                        // Blocking chat blacklists send and messaging handlers plus the VoIP
                        // bundles, and adds the SMS user restriction; allowing chat clears it.
                        // Without the key, the SMS restriction is left as it was.
                        if (!allowChat) {
                            HashSet<String> restrictedPackages = queryPackagesForAction(AppContext.get(), Intent.ACTION_SEND);
                            checkboxBlacklistedApps.addAll(restrictedPackages);
                            JSONArray isVoipList = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "isVoipList");
                            for (int i = 0; i < isVoipList.length(); i++) {
                                String appBundle = isVoipList.getString(i);
                                if (!checkboxBlacklistedApps.contains(appBundle)) {
                                    checkboxBlacklistedApps.add(appBundle);
                                }
                            }
                            setNoSmsRestriction(context, false);
                        } else {
                            setNoSmsRestriction(context, true);
                        }
                        break;
                    case "allowVoiceDialing":
                        boolean allowDailer = payloadBody.getBoolean("allowVoiceDialing");
                        if (!allowDailer) {
                            // The query uses a tel: intent, so it returns apps that can dial a
                            // number.
                            HashSet<String> restrictedPackages = queryPackagesForAction(AppContext.get(), Intent.ACTION_DIAL);
                            checkboxBlacklistedApps.addAll(restrictedPackages);
                            JSONArray isVoipList = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "isVoipList");
                            for (int i = 0; i < isVoipList.length(); i++) {
                                String appBundle = isVoipList.getString(i);
                                if (!checkboxBlacklistedApps.contains(appBundle)) {
                                    checkboxBlacklistedApps.add(appBundle);
                                }
                            }
                        }
                        break;
                    case "allowVideoConferencing":
                        boolean allowVoip = payloadBody.getBoolean("allowVideoConferencing");
                        if (!allowVoip) {
                            // Video conferencing is matched through receivers of the outgoing-call
                            // broadcast plus the stored VoIP bundles.
                            HashSet<String> restrictedPackages = queryPackagesForAction(AppContext.get(), Intent.ACTION_NEW_OUTGOING_CALL);
                            checkboxBlacklistedApps.addAll(restrictedPackages);
                            JSONArray isVoipList = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "isVoipList");
                            for (int i = 0; i < isVoipList.length(); i++) {
                                String appBundle = isVoipList.getString(i);
                                if (!checkboxBlacklistedApps.contains(appBundle)) {
                                    checkboxBlacklistedApps.add(appBundle);
                                }
                            }
                        }
                        break;
                    case "allowGooglePlayGames":
                        boolean allowPlayGames = payloadBody.getBoolean("allowGooglePlayGames");
                        if (!allowPlayGames) {
                            // Blocking games adds one fixed package and every stored game bundle.
                            checkboxBlacklistedApps.add("com.google.android.play.games");
                            JSONArray isGamesList = Prefs.getJSONArray(context, "IxlabexAgentPrefs", "isGameList");
                            for (int i = 0; i < isGamesList.length(); i++) {
                                String appBundle = isGamesList.getString(i);
                                if (!checkboxBlacklistedApps.contains(appBundle)) {
                                    checkboxBlacklistedApps.add(appBundle);
                                }
                            }
                        }
                        break;
                    case "forceSafeLaunchers":
                        // the value is read but not applied
                        payloadBody.getBoolean("forceSafeLaunchers");
                        break;
                    case "ratingApps":
                        if (Prefs.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet"))
                            break;

                        // An app is blacklisted when its rating is strictly above this limit; for
                        // example, a limit of 12 blocks a rating of 16 and keeps a rating of 12.
                        int maxAgeRating = payloadBody.getInt("ratingApps");
                        boolean wifiAvailableRate = (((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null); //checks if a network connection is active
                        // Offline, every cached app rated above the limit is added directly, with
                        // no threat-list or keyboard exemption and no special case for 0 or 1000.
                        if (!wifiAvailableRate) {
                            JSONArray lastRatingAppsData = Prefs.getJSONArray(AppContext.get(), "getPayloadPref", "lastRatingAppsReceived");
                            for (int i = 0; i < lastRatingAppsData.length(); i++) {
                                JSONObject app = lastRatingAppsData.getJSONObject(i);
                                int rating = app.getInt("rating");
                                if (rating > maxAgeRating) {
                                    String packageName = app.getString("androidBundleId");
                                    checkboxBlacklistedApps.add(packageName);
                                }
                            }
                            shouldSyncLists = true;
                            break;
                        }
                        // Raised before deciding whether to fetch, so the cached branch is counted
                        // as well; onResponse compares it with its reply count.
                        ratingRequestCount++;
                        // Saved because the token-1 reply in onResponse reads the limit back from
                        // prefs, not from this payload.
                        Prefs.putInt(AppContext.get(), "getPayloadPref", "ratingAppsRequested", maxAgeRating);
                        boolean shouldFetchRatings = SyncState.isDue(context,"ratings");
                        // A limit of 1000 or 0 never asks the server. 0 blacklists the default
                        // keyboard list in collectRatingApps. 1000, or a sync that is not due,
                        // passes the cached ratings from the last server response there.
                        if (shouldFetchRatings && maxAgeRating != 1000 && maxAgeRating != 0) {
                            //get the list from the server:
                            SyncState.begin();

                            String RATE_ENDPOINT = "/mdm/get_apps_rating";
                            String authHash = TokenHash.hash(TokenHash.deviceKey(AppContext.get()), "YOUR_MDM_TOKEN_SALT");
                            String deviceId = String.valueOf(Prefs.getInt(AppContext.get(), "VaultSharedPreferences", "DeviceId"));
                            HashMap<String, String> params = new HashMap<>();
                            params.put("deviceId", deviceId);
                            params.put("mdmToken", authHash);

                            com.google.firebase.R.write();
                            String URL = new StringBuilder().append(com.google.firebase.R.read)
                                    .append(com.google.firebase.R.MediaBrowserCompat$CustomActionResultReceiver)
                                    .append("/").append(com.google.firebase.R.write).append("/api/")
                                    .append(com.google.firebase.R.RemoteActionCompatParcelizer)
                                    .append(RATE_ENDPOINT).toString();
                            // Token 1 sends the reply through onResponse into collectRatingApps.
                            new ServerRequest(1, ALLOWED_APPS_KNOBSET, URL, this).send(params, null, -1, 2);
                        } else {
                            // Wraps the cached array under appsRating so collectRatingApps can
                            // parse it like a server reply; that call also writes the same array
                            // back to the cache.
                            JSONObject cachedRatings = new JSONObject().put("appsRating", Prefs.getJSONArray(AppContext.get(), "getPayloadPref", "lastRatingAppsReceived"));
                            collectRatingApps(maxAgeRating, cachedRatings.toString());
                        }
                        break;
                }

            } catch (Exception e) {
                sendPayloadFailure(10, e.getMessage());
                e.printStackTrace();
            }
        }
        // Runs right after the loop even while a rating request is pending; onResponse syncs again
        // once that reply is merged.
        if (shouldSyncLists) {
            syncAppLists();
        }
    }

    /**
     * Returns the package names of installed components that resolve a sample intent for the
     * action: browsers for ACTION_MAIN, dialers for ACTION_DIAL, send handlers plus messaging apps
     * for ACTION_SEND, and outgoing-call receivers for ACTION_NEW_OUTGOING_CALL. Any other action
     * queries a bare intent. Returning a set drops packages found twice.
     */
    public static HashSet<String> queryPackagesForAction(Context context, String Action) {

        HashSet<String> packages = new HashSet<>();
        Intent defineApp = new Intent(Action, null);

        switch (Action) {
            case Intent.ACTION_MAIN:
                defineApp.addCategory(Intent.CATEGORY_APP_BROWSER);
                break;
            case Intent.ACTION_NEW_OUTGOING_CALL:
                // The sample number and text only give the intent the extras or data that handlers
                // match on; the intent is queried, never started.
                defineApp.putExtra(Intent.EXTRA_PHONE_NUMBER, 12345678);
                break;
            case Intent.ACTION_DIAL:
                defineApp.setData(Uri.parse("tel:12345678"));
                break;
            case Intent.ACTION_SEND:
                defineApp.putExtra(Intent.EXTRA_TEXT, "text");
                break;
        }

        // Outgoing-call handlers are broadcast receivers, so they need queryBroadcastReceivers;
        // the other actions resolve to activities.
        List<ResolveInfo> resolveInfoList = Action.equals(Intent.ACTION_NEW_OUTGOING_CALL)
                ? context.getPackageManager().queryBroadcastReceivers(defineApp, 0)
                : context.getPackageManager().queryIntentActivities(defineApp, 0);

        // For receivers, ResolveInfo also fills activityInfo, so the same field gives the package
        // name in both cases.
        for (ResolveInfo info : resolveInfoList)
            packages.add(info.activityInfo.packageName);

        if (Action.equals(Intent.ACTION_SEND)) {
            Intent definePackagingApp = new Intent(Intent.ACTION_MAIN, null);
            definePackagingApp.addCategory(Intent.CATEGORY_APP_MESSAGING);

            List<ResolveInfo> resolveInfoList1 = context.getPackageManager().queryIntentActivities(definePackagingApp, 0);

            for (ResolveInfo info : resolveInfoList1)
                packages.add(info.activityInfo.packageName);

        }
        return packages;
    }

    /**
     * Final changes before storing: swaps one fixed browser package for another in each list, adds
     * or removes two fixed vendor packages by the static flags, and may add stored launchers. It
     * then stores the three lists and broadcasts allowedAppsCommand.
     */
    private void syncAppLists() {

        LastActivity.set(System.currentTimeMillis());
        SyncState.touch();
        //replace the own browser with chrome in any of the lists

        if (allowedApps.contains("eu.ixlabex.chimpabrowser")) {
            // remove(Object) drops only the first copy, so with duplicates one copy stays and the
            // replacement is appended at the end.
            allowedApps.remove("eu.ixlabex.chimpabrowser");
            allowedApps.add("com.android.chrome");
        }
        if (blacklistedApps.contains("eu.ixlabex.chimpabrowser")) {
            blacklistedApps.remove("eu.ixlabex.chimpabrowser");
            blacklistedApps.add("com.android.chrome");
        }
        if (checkboxBlacklistedApps.contains("eu.ixlabex.chimpabrowser")) {
            checkboxBlacklistedApps.remove("eu.ixlabex.chimpabrowser");
            checkboxBlacklistedApps.add("com.android.chrome");
        }

        // The add side checks contains, so each vendor package appears at most once from here;
        // removal drops only one copy.
        if (!allowSamsungAppStore) {
            if (!blacklistedApps.contains("com.sec.android.app.samsungapps"))
                blacklistedApps.add("com.sec.android.app.samsungapps");
        } else {
            if (blacklistedApps.contains("com.sec.android.app.samsungapps"))
                blacklistedApps.remove("com.sec.android.app.samsungapps");
        }
        if (!allowHuaweiPowerSaver) {
            if (!blacklistedApps.contains("com.huawei.systemmanager"))
                blacklistedApps.add("com.huawei.systemmanager");
        } else {
            if (blacklistedApps.contains("com.huawei.systemmanager"))
                blacklistedApps.remove("com.huawei.systemmanager");
        }
        boolean haveToblacklistLaunchers = Prefs.getBoolean(context, "IxlabexAgentPrefs", "haveToBlacklistLaunchers");
        ArrayList<String> blackListedLaunchers = Prefs.getList(context, "IxlabexAgentPrefs", "blacklistedLaunchers");

        // When launchers must be blacklisted, each stored launcher is added once. Otherwise the
        // stored launcher list is reset to empty, so later calls add none until it is filled
        // again.
        if (haveToblacklistLaunchers) {
            for (String launcher : blackListedLaunchers) {
                if (!blacklistedApps.contains(launcher))
                    blacklistedApps.add(launcher);
            }
        } else {
            blackListedLaunchers = new ArrayList<>();
            Prefs.putList(context, "IxlabexAgentPrefs", "blacklistedLaunchers", blackListedLaunchers);
        }


        // The lists are stored in ArrayList.toString form, for example [a.b, c.d], without quotes;
        // the clear path in the constructor parses the two blacklists from these strings with
        // JSONArray.
        Prefs.putString(context, "getPayloadPref", "AllowedApps", allowedApps.toString());
        Prefs.putString(context, "getPayloadPref", "BlacklistedApps", blacklistedApps.toString());
        Prefs.putString(context, "getPayloadPref", "checkboxBlacklistedApps", checkboxBlacklistedApps.toString());

        //send the broadcast to the agent to set the allowed apps list:
        Intent actionsIntent = new Intent(context, CommandReceiver.class);
        // Carries the id set in applyAppRules, the same id as the start broadcast.
        actionsIntent.putExtra("UUID", payloadUuid);
        actionsIntent.putExtra("COMMAND", "allowedAppsCommand");
        actionsIntent.putExtra("caller", ALLOWED_APPS_KNOBSET);
        context.sendBroadcast(actionsIntent);
    }


    /**
     * Any failed request, for ratings or defined apps, reports error type 12 and finishes the
     * payload; no lists are synced.
     */
    @Override
    public final void onError(int knobToken,  String stringResp, String toastMessage,
                               Integer statusCode, String requestType, String errorCode) {
        // the request failed
        sendPayloadFailure(12, "");
        sendFinishBroadcast();
    }

    @Override
    public final void onAddress(int knobTokenID, String ipAddress, int port) {
    }

    /**
     * Dispatches replies by token: 1 is a rating reply and 2 a defined-apps reply, while token 0
     * adds the defined bundles straight to the allowed list. Any parse failure sends error type
     * 11.
     */
    @Override
    public final void onResponse(int knobToken, String stringResp) {
        try {
            switch (knobToken) {
                case 0:
                    JSONObject responseBody = new JSONObject(stringResp);
                    for (Iterator<String> keys = responseBody.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (key.equals("definedApps")) {

                            JSONArray definedApps = responseBody.getJSONArray(key);

                            Prefs.putJSONArray(context, "IxlabexAgentPrefs", "DefinedAppsPref", definedApps);


                            for (int i = 0; i < definedApps.length(); i++) {
                                JSONObject eachApp = definedApps.getJSONObject(i);
                                String appBundle = eachApp.getString("androidBundleId");

                                allowedApps.add(appBundle);
                            }
                        }
                    }
                    responseCount++;
                    break;
                case 1:
                    // Read from prefs, where applyAppRules wrote it before sending the request.
                    int maxAgeRating = Prefs.getInt(AppContext.get(), "getPayloadPref", "ratingAppsRequested");

                    if (Prefs.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet"))
                        return;

                    // Marked done only after the clear check, so a reply that arrives while
                    // clearing leaves the sync state untouched.
                    SyncState.markDone(context, "ratings");
                    collectRatingApps(maxAgeRating, stringResp);
                    responseCount++;
                    break;
                case 2:
                    responseBody = new JSONObject(stringResp);

                    for (Iterator<String> keys = responseBody.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        if (key.equals("definedApps")) {

                            JSONArray definedApps = responseBody.getJSONArray(key);

                            Prefs.putJSONArray(AppContext.get(), "getPayloadPref", "lastServerAppsReceived", definedApps);

                            // storeDefinedApps runs applyAppRules again, which syncs the lists, so
                            // this case returns before the count check.
                            storeDefinedApps(definedApps);
                            SyncState.markDone(context, "defined");
                            return;
                        }
                    }
            }

            // Integer.equals compares values. A token-2 reply without definedApps also falls
            // through to this check.
            if (responseCount.equals(ratingRequestCount))
                syncAppLists();
        } catch (Exception e) {
            sendPayloadFailure(11, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * unset true clears DISALLOW_SMS and false adds it. Without admin rights it does nothing, and
     * null or security failures are ignored.
     */
    private static void setNoSmsRestriction(Context context, boolean unset) {
        if (!DeviceAdminUtil.hasAdminRights(context))
            return;
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName deviceAdmin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
        try {
            if (unset) {
                devicePolicyManager.clearUserRestriction(deviceAdmin, UserManager.DISALLOW_SMS);
            } else {
                devicePolicyManager.addUserRestriction(deviceAdmin, UserManager.DISALLOW_SMS);
            }
        } catch (NullPointerException | SecurityException e) {

        }
    }

    /**
     * Adds packages to the checkbox blacklist by rating and does nothing when the clear flag is
     * set. A limit of 0 takes the default package list instead of ratings and skips entries found
     * in the threat list or the stored knownKeyboards list.
     */
    private void collectRatingApps(int maxAgeRating, String stringResp) {
        if (Prefs.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet"))
            return;
        try {
            if (maxAgeRating == 0) {
                JSONArray knownKeyboards = PackageLists.loadDefault();

                //skip the packages in the threat list and the known keyboards
                AbstractCollection threatList = DeviceAdminUtil.getThreatList(context);

                AbstractCollection knownKeyboardList = Prefs.getList(context, "IxlabexAgentPrefs", "knownKeyboards");

                for (int i = 0, len = knownKeyboards.length(); i < len; i++) {
                    String curKeyboard = knownKeyboards.getString(i);

                    if (!threatList.contains(curKeyboard)) {
                        if (!knownKeyboardList.contains(curKeyboard))
                            checkboxBlacklistedApps.add(curKeyboard);
                    }
                }

            } else {
                // A null response adds nothing. Callers pass the cached ratings when the limit is
                // 1000 or the sync is not due.
                if (stringResp == null)
                    return;
                // Only the appsRating key is used. Its array replaces the cached ratings before
                // filtering, so a later offline run sees this reply.
                JSONObject responseBody = new JSONObject(stringResp);
                AbstractCollection threatList = DeviceAdminUtil.getThreatList(context);
                AbstractCollection knownKeyboardList = Prefs.getList(context, "IxlabexAgentPrefs", "knownKeyboards");
                for (Iterator<String> keys = responseBody.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (key.equals("appsRating")) {
                        JSONArray remoteApps = responseBody.getJSONArray(key);
                        //save the last received rating apps info in the shared preferences
                        Prefs.putJSONArray(AppContext.get(), "getPayloadPref", "lastRatingAppsReceived", remoteApps);
                        for (int i = 0; i < remoteApps.length(); i++) {
                            JSONObject app = remoteApps.getJSONObject(i);
                            int rating = app.getInt("rating");
                            // Added when rated strictly above the limit and in neither exemption
                            // list; for example, with a limit of 12, a non-exempt app rated 18 is
                            // added.
                            if (rating > maxAgeRating && !threatList.contains(app.getString("androidBundleId")) && !knownKeyboardList.contains(app.getString("androidBundleId"))) {
                                String packageName = app.getString("androidBundleId");
                                checkboxBlacklistedApps.add(packageName);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Failures are only printed, and entries added before the failure stay in the list.
            e.printStackTrace();
        }

    }

    /**
     * Failure broadcast with a numeric error type; the callers here pass 2 for the clear path, 10
     * for a payload key, 11 for a reply and 12 for a failed request.
     */
    private void sendPayloadFailure(int errorType, String errorMessage) {
        Intent payloadFailBroadcast = new Intent(ContextHolder.get(), PayloadApplicationReceiver.class);
        payloadFailBroadcast.setAction("payloadFail");
        payloadFailBroadcast.putExtra("payloadType", 2);
        payloadFailBroadcast.putExtra("errorType", errorType);
        payloadFailBroadcast.putExtra("payloadUuid", payloadUuid);
        payloadFailBroadcast.putExtra("errorMessage", errorMessage);
        context.sendBroadcast(payloadFailBroadcast);
    }

    /**
     * Finish broadcast, sent at the end of the clear path and after a failed request.
     */
    private void sendFinishBroadcast() {
        Intent payloadSuccessBroadcast = new Intent(ContextHolder.get(), PayloadApplicationReceiver.class);
        payloadSuccessBroadcast.setAction("finishPayloadAction");
        payloadSuccessBroadcast.putExtra("payloadUuid", payloadUuid);
        payloadSuccessBroadcast.putExtra("payloadType", 2);
        context.sendBroadcast(payloadSuccessBroadcast);
    }

}
