/*
 * Builds a device-information update, posts it to the management server and reacts to the server's
 * answer. setIntent must run before execute: it keeps the request intent and copies its flags into
 * static fields, which execute and the static buildParameters then read. execute picks one of
 * three payloads: a full device-info snapshot for a light update, a users-and-device summary after
 * a user change in COPE mode on Android O or later, or a set of optional modules chosen by the
 * flags. Each payload is sent as request id 1 with this object as listener. On success the
 * callbacks record the update time and clear saved stats, security logs and feedback that went out
 * with the payload.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserHandle;
import android.os.UserManager;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import app.NetStatsModule;
import o.AppFeedbacksField;
import o.AppStatsField;
import o.InstalledAppsItem;
import o.JsonSerializer;
import o.SecurityLogsPolicy;
import o.UsersListProperty;
import o.VendorInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class UpdateDeviceInfoCommand implements AgentCommand, RequestListener {

    /**
     * Caller label passed to every WebRequest and to the reportError broadcast.
     */
    private static final String callerName = "UpdateDeviceInfoCommand";
    /**
     * The also* flags are static, so every instance and every static caller of buildParameters
     * shares them, and each setIntent call overwrites them.
     */
    private static boolean alsoApps;
    private static boolean alsoAppStats;
    private static boolean alsoCerts;
    private static boolean alsoMediaList;
    private static boolean alsoNetworkStats;
    private static boolean alsoAdvancedNetworkStats;
    private static boolean alsoRestrictionsList;
    /**
     * Set by execute and read by the response callbacks.
     */
    private Context appContext;
    private Intent requestIntent;
    /**
     * Record, at send time, whether the payload carried app stats, feedback or security logs, so
     * that onSuccess clears only the stores whose data actually went out.
     */
    private boolean sentAppStats;
    private boolean sentFeedbacks;
    private boolean sentSecurityLogs;
    /**
     * Only whether this is null matters: any value selects the light-update branch in execute.
     */
    private static String lightUpdateOrigin;
    private static boolean muUserChanged;
    private static boolean alsoUsersList;
    private static boolean alsoFeedbacks;
    private static boolean alsoSecurityLogs;

    @Override
    public final void execute(Context c) {
        appContext = c;

        // If updates are not allowed and the request carries an action id, the action is marked
        // done and nothing is sent. Without an action id, execution goes on to send.
        if (!DeviceUtils.canSendUpdate(AgentApp.getContext()) && requestIntent.hasExtra("actionId")) {
            ActionReporter.reportActionDone(AgentApp.getContext(), requestIntent.getStringExtra("actionId"));
            return;
        }

        if (AgentApp.isMultiUser()) {
            EventLogger.log(AgentApp.getContext(), "MU_Primary_Update_Info", null);
        }


        UpdatePreparer.prepare();

        // The light update is checked first, so it wins over the user-change branch even in COPE
        // mode after a user change.
        if (lightUpdateOrigin != null) {
            String caller = callerName;

            HashMap<String, String> mParameters = new HashMap<>();
            // json contains the strings to be send over
            mParameters.put("json", buildDeviceInfoJson().toString());
            mParameters.put("vendorId", VendorInfo.getVendorId());
            // The token is the device identifier encrypted through TokenCrypto, the same as in the
            // other two branches.
            String deviceIdentifier = TokenCrypto.getDeviceIdentifier(c);
            mParameters.put("mdmToken", TokenCrypto.encrypt(deviceIdentifier, "YOUR_TOKEN_KEY"));
            String URL = com.google.firebase.R.MediaBrowserCompat$SearchResultReceiver();
            // Request id 1 routes the server's answer to case 1 in onSuccess and onError.
            new WebRequest(1, caller, URL, this).send(mParameters, null, -1, 0);
        } else if (DeviceUtils.isCopeMode(c) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && muUserChanged) {
            String caller = callerName;

            HashMap<String, String> mParameters = buildUserChangeParameters(c, requestIntent);
            String URL = com.google.firebase.R.MediaBrowserCompat$SearchResultReceiver();
            new WebRequest(1, caller, URL, this).send(mParameters, null, -1, 0);
        } else {
            String caller = callerName;

            // This repeats the exact condition buildParameters uses before adding AppStatsField.
            // If the two drift apart, onSuccess would clear events that were never sent, or keep
            // events that were.
            sentAppStats = alsoAppStats && PrefsHelper.getBoolean(c, "getPayloadPref", "haveToSendAppStats")
                    && !PrefsHelper.getString(c, "IxlabexAgentPrefs", "LastUpdateInfo").isEmpty();
            // buildParameters adds feedback and security logs whenever these flags are set, so the
            // flags alone decide what was sent.
            sentFeedbacks = alsoFeedbacks;
            sentSecurityLogs = alsoSecurityLogs;
            // false means not called from kiosk, so installed apps are included only when alsoApps
            // is set.
            HashMap<String, String> mParameters = buildParameters(c, false);

            String URL = com.google.firebase.R.MediaBrowserCompat$SearchResultReceiver();
            new WebRequest(1, caller, URL, this).send(mParameters, null, -1, 0);
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        // Must run before execute, which reads requestIntent directly.
        requestIntent = intent;

        // Missing boolean extras default to false. A missing LightUpdateOrigin leaves
        // lightUpdateOrigin null.
        alsoApps = intent.getBooleanExtra("alsoApps", false);
        alsoMediaList = requestIntent.getBooleanExtra("alsoMediaList", false);
        alsoCerts = requestIntent.getBooleanExtra("alsoCerts", false);
        alsoRestrictionsList = requestIntent.getBooleanExtra("alsoRestrictionsList", false);
        alsoAppStats = requestIntent.getBooleanExtra("alsoAppStats", false);
        alsoNetworkStats = requestIntent.getBooleanExtra("alsoNetworkStats", false);
        alsoAdvancedNetworkStats = requestIntent.getBooleanExtra("alsoAdvancedNetworkStats", false);
        requestIntent.getBooleanExtra("alsoGeofenceLogs", false);
        lightUpdateOrigin = requestIntent.getStringExtra("LightUpdateOrigin");
        requestIntent.getBooleanExtra("dontSendFinishIntent", false);
        muUserChanged = requestIntent.getBooleanExtra("MU_UserChanged", false);
        alsoUsersList = requestIntent.getBooleanExtra("alsoUsersList", false);
        alsoFeedbacks = requestIntent.getBooleanExtra("alsoFeedbacks", false);
        alsoSecurityLogs = requestIntent.getBooleanExtra("alsoSecurityLogs", false);

    }

    /**
     * Static, so it reads whatever flags the last setIntent stored. calledFromKiosk forces the
     * installed-apps module. It returns the json, vendorId and mdmToken parameters.
     */
    public static HashMap<String, String> buildParameters(Context c, boolean calledFromKiosk) {
        HashMap<String, String> mParameters;
        mParameters = new HashMap<>();
        OptimizedWebServiceAction optimizedWebServiceAction = OptimizedWebServiceActionFactory.create();

        if (alsoMediaList) {
            optimizedWebServiceAction.addModule(new MediaListModule(c));
        }
        if (alsoCerts) {
            optimizedWebServiceAction.addModule(new CertsModule());
        }
        if (alsoApps || calledFromKiosk) {
            optimizedWebServiceAction.addModule(new InstalledAppsItem());
        }
        // App stats need three things: the flag, the haveToSendAppStats preference, and a
        // non-empty LastUpdateInfo. onSuccess writes LastUpdateInfo, so an update made before any
        // successful one leaves app stats out.
        if (alsoAppStats) {
            if (PrefsHelper.getBoolean(c, "getPayloadPref", "haveToSendAppStats")) {
                if (!PrefsHelper.getString(c, "IxlabexAgentPrefs", "LastUpdateInfo").isEmpty()) {
                    optimizedWebServiceAction.addModule(new AppStatsField());
                }
            }
        }
        // Network stats use the same LastUpdateInfo gate and always add both modules together.
        if (alsoNetworkStats) {
            if (PrefsHelper.getBoolean(c, "getPayloadPref", "haveToSendNetStats")) {
                if (!PrefsHelper.getString(c, "IxlabexAgentPrefs", "LastUpdateInfo").isEmpty()) {
                    optimizedWebServiceAction.addModule(new NetStatsModule());
                    optimizedWebServiceAction.addModule(new NetworkTrafficStats());
                }
            }
        }
        // Advanced stats are gated only by their preference, not by a previous successful update.
        if (alsoAdvancedNetworkStats) {
            if (PrefsHelper.getBoolean(c, "getPayloadPref", "haveToSendAdvStats")) {
                optimizedWebServiceAction.addModule(new AdvancedNetStatsModule());
            }
        }
        if (alsoRestrictionsList) {
            optimizedWebServiceAction.addModule(new RestrictionsModule());
        }
        // The users list is added only in COPE mode, even when alsoUsersList is set.
        if (alsoUsersList && DeviceUtils.isCopeMode(c)) {
            optimizedWebServiceAction.addModule(new UsersListProperty());
        }
        if (alsoFeedbacks) {
            optimizedWebServiceAction.addModule(new AppFeedbacksField());
        }
        if (alsoSecurityLogs) {
            optimizedWebServiceAction.addModule(new SecurityLogsPolicy());
        }

        // All chosen modules are serialized together into one json string.
        mParameters.put("json", new JsonSerializer().toJson(optimizedWebServiceAction));
        mParameters.put("vendorId", VendorInfo.getVendorId());
        String deviceIdentifier = TokenCrypto.getDeviceIdentifier(c);
        mParameters.put("mdmToken", TokenCrypto.encrypt(deviceIdentifier, "YOUR_TOKEN_KEY"));
        return mParameters;
    }

    @Override
    public final void onStatus(int id, String error, int statusCode) {
    }

    @Override
    public final void onSuccess(int id, String response) {
        // Case 1 is the update request sent by every branch of execute.
        switch (id) {
            case 1:

                // updateInfoComplete is broadcast on both success and error, so its receivers hear
                // about either outcome.
                Intent finishIntent = new Intent("updateInfoComplete");
                appContext.sendBroadcast(finishIntent);

                // Stores the current time in ISO form. Once this is non-empty, later updates may
                // include app and network stats.
                PrefsHelper.putString(appContext, "IxlabexAgentPrefs", "LastUpdateInfo", IsoDateFormatter.format(GregorianCalendar.getInstance()));
                // Saved app-stat events are cleared only if they were in this payload and the
                // preference is still set.
                if (sentAppStats) {
                    if (PrefsHelper.getBoolean(appContext, "getPayloadPref", "haveToSendAppStats")) {
                        PrefsHelper.putString(appContext, "IxlabexAgentPrefs", "lastAppStatsSent8601", IsoDateFormatter.format(GregorianCalendar.getInstance()));
                        PrefsHelper.putValue(appContext, "appStatsPrefs", "savedAppStatsEvents", new JSONObject());
                    }
                }
                // Sent security logs and feedback are cleared by storing empty arrays.
                if (sentSecurityLogs) {
                    PrefsHelper.putValue(appContext, "savedSecurityLogsDedicatedSharedPreference", "savedSecurityLogs", new JSONArray());
                }
                if (sentFeedbacks) {
                    PrefsHelper.putValue(AgentApp.getContext(), "receivedKeyedAppStatesDedicatedSharedPreference", "receivedKeyedAppStates", new JSONArray());
                }


                // NotifyNewUpdateInfo is broadcast only after success.
                appContext.sendBroadcast(new Intent("NotifyNewUpdateInfo"));

                // When the flag is set, the current epoch milliseconds are saved and the flag is
                // reset, so this happens once per request of the flag. The UTC zone does not
                // change the millisecond value.
                if (PrefsHelper.getBoolean(appContext, "IxlabexAgentPrefs", "mustUpdateDetailedStatsTimeStamp")) {
                    Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
                    PrefsHelper.putValue(appContext, "IxlabexAgentPrefs", "savedDetailedNetworkStatsTimeStamp", cal.getTimeInMillis());
                    PrefsHelper.putBoolean(appContext, "IxlabexAgentPrefs", "mustUpdateDetailedStatsTimeStamp", false);
                }

                // A null error marks the action as successful.
                sendActionResult(null);
                break;

            // The response is parsed for a definedApps array, which is stored and ends the key
            // scan. A parse error is printed and nothing is stored.
            case 2:
                try {
                    JSONObject jObject = new JSONObject(response);
                    Iterator<String> iterator = jObject.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        if (key.equals("definedApps")) {
                            JSONArray applist = jObject.getJSONArray(key);
                            PrefsHelper.putValue(appContext, "IxlabexAgentPrefs", "DefinedAppsPref", applist);
                            break;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void onError(int id, String response, String error, Integer trials, String requestData, String url) {
        switch (id) {
            case 1:

                Intent finishIntent = new Intent("updateInfoComplete");
                appContext.sendBroadcast(finishIntent);

                // When updates are not allowed and an action id exists, the action is marked done
                // and the method returns early.
                if (!DeviceUtils.canSendUpdate(AgentApp.getContext())) {

                    if (requestIntent.hasExtra("actionId")) {
                        ActionReporter.reportActionDone(AgentApp.getContext(), requestIntent.getStringExtra("actionId"));
                        return;
                    }
                    sendActionResult("");
                }

                // The error text joins the trial count and the raw response. For example, trials 3
                // and a null response give "[#2] - ERROR VOLLEY REQUEST : 3 null".
                sendActionResult("[#2] - ERROR VOLLEY REQUEST : " + trials + " " + response);

                break;
            default:
                break;
        }
    }

    /**
     * Reports only when the intent has an action id. onSuccess passes null and onError passes a
     * text.
     */
    private void sendActionResult(String error) {
        if (requestIntent.hasExtra("actionId")) {
            String info = "UpdateInfosAction";
            ActionReporter.reportActionResult(AgentApp.getContext(), requestIntent.getStringExtra("actionId"), info, error);
        }
    }

    /**
     * Serializes the payload to a string and parses it back into a JSONObject. If parsing fails,
     * it returns an empty object, never null.
     */
    public static JSONObject buildDeviceInfoJson() {
        DeviceInfoPayload UpdateDeviceInfo = new DeviceInfoPayload();
        String json = new JsonSerializer().toJson(UpdateDeviceInfo);
        JSONObject theJSON = null;
        try {
            theJSON = new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
        return theJSON;
    }

    /**
     * Collects the users list, Knox details, screen time, control-service version and lock timeout
     * into one JSON object, then wraps it with vendorId and mdmToken like the other payloads.
     */
    private static HashMap<String, String> buildUserChangeParameters(Context context, Intent requestIntentParameter) {
        HashMap<String, String> mParameters = new HashMap<>();
        JSONObject cometaJSON = new JSONObject();

        try {
            JSONArray usersList = buildUsersList(context);
            cometaJSON.put("usersList", usersList);

            // Knox and screen-time reads each have their own try, so a failure there drops only
            // their fields and the rest are still gathered.
            try {
                if (KnoxUtils.isKnoxDevice() || KnoxUtils.hasKnoxApi()) {
                    int knoxVersion = com.samsung.android.knox.EnterpriseDeviceManager.getAPILevel();
                    // Only a positive Knox API level is reported.
                    if (knoxVersion > 0) {
                        cometaJSON.put("knoxVersion", knoxVersion);
                    }


                    cometaJSON.put("knoxLicenseActivated", String.valueOf(PrefsHelper.getStoredValue(AgentApp.getContext(), "IxlabexAgentPrefs", "knoxLicenseStatus")));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                // activeTimeInit is epoch milliseconds. It is formatted with a numeric zone offset
                // such as +0000; a missing value formats the epoch start.
                long activeTimeInit = PrefsHelper.getLong(AgentApp.getContext(), "IxlabexAgentPrefs", "activeTimeInit");


                Date dateInit = new Date(activeTimeInit);
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");

                String activeTimeSinceDate = dateFormat.format(dateInit);
                if (!activeTimeSinceDate.isEmpty()) {
                    cometaJSON.put("screenLightTimeSinceDate", activeTimeSinceDate);
                }

                long activeTime = DeviceUtils.getScreenActiveTime();
                // Converts milliseconds to whole seconds: 90500 becomes 90, and zero or negative
                // becomes 0.
                activeTime = (activeTime > 0 ? activeTime / 1000 : 0);

                cometaJSON.put("screenLightTime", activeTime);
            } catch (Exception e) {
                e.printStackTrace();
            }


            Long ixlabexAgentVersion = ControlServiceInfo.getVersion(context);
            // The version field is added only when a version is known.
            if (ixlabexAgentVersion != null) {
                cometaJSON.put("androidControlServiceVersion", ixlabexAgentVersion);
            }

            Long timeOut;
            // Before Android Q the maximum lock time is always queried. From Q on it is queried
            // only on devices with a secure lock screen; otherwise no timeout field is sent.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                DevicePolicyManager mDPM = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                ComponentName mAdminName = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
                timeOut = (mDPM != null ? mDPM.getMaximumTimeToLock(mAdminName) : null);

            } else {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager.hasSystemFeature(PackageManager.FEATURE_SECURE_LOCK_SCREEN)) {
                    DevicePolicyManager mDPM = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                    ComponentName mAdminName = IxlabexAgentDeviceAdminReceiver.getComponentName(context);
                    timeOut = (mDPM != null ? mDPM.getMaximumTimeToLock(mAdminName) : null);

                } else {
                    timeOut = null;
                }
            }
            if (timeOut != null) {
                // Converts milliseconds to seconds: 300000 becomes 300.
                cometaJSON.put("lockscreenTimeout", timeOut / 1000);
            }

        } catch (Exception e) {
            // An exception escaping the inner blocks, for example from buildUsersList or a JSON
            // put, sends a reportError broadcast with the action id, type and message. The payload
            // is still sent with whatever fields were gathered.
            if (requestIntentParameter != null) {
                String callerActivityName = callerName;

                requestIntentParameter.getExtras();
                Intent intent = new Intent(context, CommandReceiver.class);
                intent.putExtra("reportErrorAction", true);
                intent.putExtra("actionId", requestIntentParameter.getStringExtra("actionId"));
                intent.putExtra("type", requestIntentParameter.getStringExtra("type"));
                intent.putExtra("errorDescription", e.getMessage());
                intent.putExtra("COMMAND", "reportError");
                intent.putExtra("caller", callerActivityName);
                context.sendBroadcast(intent);

            }
        }

        mParameters.put("json", cometaJSON.toString());
        mParameters.put("vendorId", VendorInfo.getVendorId());
        String deviceIdentifier = TokenCrypto.getDeviceIdentifier(context);
        mParameters.put("mdmToken", TokenCrypto.encrypt(deviceIdentifier, "YOUR_TOKEN_KEY"));
        return mParameters;
    }

    /**
     * Lists profiles and secondary users with their serial numbers, types and logged-in state. In
     * COPE mode it also prunes the saved user list to entries that still match a listed user.
     */
    private static JSONArray buildUsersList(Context context) {
        JSONArray usersList = new JSONArray();

        UserManager mUserManager = (UserManager)
                context.getSystemService(Context.USER_SERVICE);



        // Logged-in serial: COPE mode reads it from preferences, multi-user mode uses this
        // process's own user, and otherwise it stays 0.
        long loggedInUserNN = 0;
        if (DeviceUtils.isCopeMode(AgentApp.getContext())) {
            // GET THE NUMBER OF THE LOGGED IN USER
            loggedInUserNN = PrefsHelper.getLong(
                    context,
                    "CopeSharedPreferences",
                    "loggedInUser");

        } else {
            if (AgentApp.isMultiUser()) {

                try {
                    loggedInUserNN = mUserManager.getSerialNumberForUser(android.os.Process.myUserHandle());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        // LIST PROFILES
        DevicePolicyManager dpm = AgentApp.getDevicePolicyManager();
        ComponentName mAdminComponent = AgentApp.getAdminComponent();

        // User profiles from Android O
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && DeviceUtils.isCopeMode(AgentApp.getContext())) {
            try {
                // GET PROFILES
                List<UserHandle> profiles = mUserManager.getUserProfiles();

                // GET THE SERIAL NUMBER OF MANAGED USERS
                for (UserHandle profile : profiles) {
                    try {
                        long userSerialNumber = mUserManager.getSerialNumberForUser(profile);
                        JSONObject theItem = new JSONObject();
                        theItem.put("userNN", Long.toString(userSerialNumber));
                        // Serial 0 gets userType 0 and any other profile gets 1. Only serial 0 can
                        // be marked logged in, and only when the logged-in serial is also 0.
                        if (userSerialNumber == 0) {
                            theItem.put("userType", 0);
                        } else {
                            theItem.put("userType", 1);
                        }
                        if (userSerialNumber == 0) {
                            theItem.put("isLoggedIn", (userSerialNumber == loggedInUserNN));
                        } else {
                            theItem.put("isLoggedIn", false);
                        }

                        usersList.put(theItem);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Secondary users get userType 2, and each takes the name of the first saved entry whose
        // userSN matches and that has a name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && DeviceUtils.isCopeMode(AgentApp.getContext())) {
            JSONArray userSavedList = PrefsHelper.getJSONArray(context, "CopeSharedPreferences", "usersList");

            if (userSavedList == null) {
                userSavedList = new JSONArray();
            }
            // GET SECONDARY PROFILES
            List<UserHandle> profiles = dpm.getSecondaryUsers(mAdminComponent);

            // GET THE SERIAL NUMBER OF MANAGED USERS
            for (UserHandle profile : profiles) {
                try {
                    long userSerialNumber = mUserManager.getSerialNumberForUser(profile);
                    JSONObject theItem = new JSONObject();
                    theItem.put("userNN", Long.toString(userSerialNumber));
                    theItem.put("userType", 2);
                    theItem.put("isLoggedIn", (userSerialNumber == loggedInUserNN));

                    if (userSerialNumber != 0) {
                        for (int j = 0; j < userSavedList.length(); j++) {
                            try {
                                JSONObject savedUserEntry = userSavedList.getJSONObject(j);

                                long savedUserSN = 0;
                                if (savedUserEntry.has("userSN")) {
                                    savedUserSN = savedUserEntry.getLong("userSN");
                                    if (savedUserSN == userSerialNumber) {
                                        if (savedUserEntry.has("name")) {
                                            theItem.put("UserName", savedUserEntry.getString("name"));
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // a malformed saved entry is skipped
                            }
                        }
                    }

                    usersList.put(theItem);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }


        // Entries missing userSN or type throw and are caught before any removal, so they stay in
        // the saved list.
        if (DeviceUtils.isCopeMode(context)) {
            JSONArray userSavedList = PrefsHelper.getJSONArray(context, "CopeSharedPreferences", "usersList");

            List<Integer> indexes = new ArrayList<Integer>();

            if (userSavedList != null) {
                // Walking backwards lets remove(i) drop an entry without shifting the entries not
                // yet visited.
                for (int i = userSavedList.length() - 1; i >= 0; i--) {
                    try {
                        JSONObject savedUserEntry = userSavedList.getJSONObject(i);
                        String userName = ((savedUserEntry.has("name")) ? savedUserEntry.getString("name") : "----");
                        long userSN = Long.parseLong(savedUserEntry.getString("userSN"));
                        int type = savedUserEntry.getInt("type");

                        boolean userNotFound = true;
                        int foundIndex = -1;
                        // SEARCH USER IN MANAGED DEVICE LIST
                        for (int j = 0; j < usersList.length(); j++) {
                            JSONObject theItem = usersList.getJSONObject(j);
                            String withOldPolicyUSerName = ((theItem.has("name")) ? theItem.getString("name") : "----");
                            long knoxUserSN = Long.parseLong(theItem.getString("userNN"));
                            int userType = theItem.getInt("userType");

                            // A match needs both the same serial and the same type. A saved type-1
                            // entry does not match a listed type-2 user with the same serial.
                            if (userSN == knoxUserSN && type == userType) {
                                foundIndex = j;
                                userNotFound = false;
                                break;
                            }
                        }

                        if (userNotFound) {
                            userSavedList.remove(i);
                        } else {
                            // a second saved entry matching the same user is a duplicate
                            if (indexes.contains(foundIndex)) {
                                userSavedList.remove(i);
                            } else {
                                indexes.add(foundIndex);
                            }
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The pruned list is written back whenever a saved list existed, even if nothing
                // was removed.
                PrefsHelper.putValue(context, "CopeSharedPreferences", "usersList", userSavedList);
            }

        }

        return usersList;
    }
}
