/*
 * Shows the settings applied by management profiles as a list of group headers and parameter rows,
 * labelled using a cached "terminology" JSON that gives localised titles and descriptions. The
 * screen opens either on one received profile, chosen by the "profileId" extra, or on the merged
 * profile when that id is "-1". buildPolicies walks the chosen profile's payloads and turns each
 * visible parameter into a row, using findPayloadTitle for group headers, findParamInfo for
 * parameter labels, and describeValue and joinArray to turn values into text. The list is rebuilt
 * from onStart, from onResume when a preference flag says the terminology changed, and from
 * onResponse when new terminology text arrives.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.admin.DevicePolicyManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;

import common.AdminUtils;
import o.BaseActivity;
import common.ContextProvider;
import common.CrashHandler;
import common.HeaderItem;
import common.ListItem;
import common.ParamFilter;
import common.ParamItem;
import common.ParamListAdapter;
import common.PrefsUtils;
import common.ResponseListener;

import eu.ixlabex.mdmagentoem.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Of the three ResponseListener callbacks, only onResponse does any work: it takes the response
 * body as the new terminology and rebuilds the list.
 */
public class AppliedParamsActivity extends BaseActivity implements ResponseListener {
    /**
     * Used both as the crash handler's tag and as the value saved under "LastActivity" when the
     * activity stops.
     */
    private static String TAG = "AppliedParamsActivity";

    private ListView listView;

    /**
     * Expected to hold a "payloads" array whose entries have "payloadType", a "title" with "it"
     * and "en" texts, an optional "show" flag, and "payloadParams" mapping each parameter name to
     * "title" and "desc" objects. When it is null or empty, no list is built.
     */
    private JSONObject terminology;

    /**
     * Rows shown in the list: HeaderItem entries for group titles and ParamItem entries for single
     * settings, in payload order.
     */
    private ArrayList<ListItem> policies;

    /**
     * Payload types that get a deferred group header: their header is added before their first
     * shown row rather than at once, so a group with no shown rows gets no header.
     */
    private static final ArrayList<String> primaryKnobSets = new ArrayList<>(
            Arrays.asList("VpnKnobSet", "CellularConfigKnobSet",
                    "SharedDeviceConfigKnobSet", "GeofenceLogsKnobSet", "GlobalHttpProxyKnobSet", "WifiKnobSet"));
    /**
     * Holds the same six names as primaryKnobSets, so for every type that passes the first check,
     * isSecondarySet also becomes true. That enables the per-type summary handling in
     * buildPolicies.
     */
    private static final ArrayList<String> secondaryKnobSets = new ArrayList<>(
            Arrays.asList("VpnKnobSet", "CellularConfigKnobSet",
                    "SharedDeviceConfigKnobSet", "GeofenceLogsKnobSet", "GlobalHttpProxyKnobSet", "WifiKnobSet"));
    private TextView titleView;
    private TextView subtitleView;
    /**
     * Id of the profile to show, taken from the launching intent; "-1" selects the merged profile.
     * It stays null when the extra is absent.
     */
    private String profileId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installed before any other setup so that uncaught exceptions on any thread during this
        // screen go to a CrashHandler tagged with TAG.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));

        setContentView(R.layout.activity_applied_params);

        titleView = (TextView) findViewById(R.id.title);
        subtitleView = (TextView) findViewById(R.id.subtitle);
        listView = (ListView) findViewById(R.id.listView);

        if (getIntent() != null) {
            Intent intent = getIntent();
            if (intent.hasExtra("profileId")) {
                profileId = intent.getStringExtra("profileId");
            }
        }
        // Terminology is read from the agent's preferences file. If it is absent or has no
        // "payloads" array, a flag is raised asking for it to be updated from the logic side, and
        // the list stays empty until it arrives.
        terminology = PrefsUtils.getJson(ContextProvider.getContext(), "IxlabexAgentPrefs", "appliedParamsTerminology");
        if (terminology == null || !terminology.has("payloads")) {
            PrefsUtils.putBoolean(ContextProvider.getContext(), "IxlabexAgentPrefs", "hasToUpdateTerminologyFromLogic", true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Uses length() rather than a "payloads" check, so a cached object with other keys still
        // leads to a build attempt. In that case findParamInfo and findPayloadTitle throw
        // internally and give empty results, and no rows are produced.
        if (terminology == null || terminology.length() <= 0) {
            PrefsUtils.putBoolean(ContextProvider.getContext(), "IxlabexAgentPrefs", "hasToUpdateTerminologyFromLogic", true);
        } else  {
            policies = buildPolicies(profileId);
            ParamListAdapter listAdapter = new ParamListAdapter(this, policies);
            listView.setAdapter(listAdapter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "hasToUpdateTerminology" flag is cleared before the cached terminology is reloaded,
        // so each raised flag causes one reload and one rebuild. It is a different key from the
        // "FromLogic" flag that this class sets.
        if (PrefsUtils.getBoolean(this, "IxlabexAgentPrefs", "hasToUpdateTerminology")) {
            PrefsUtils.putBoolean(this, "IxlabexAgentPrefs", "hasToUpdateTerminology", false);
            terminology = PrefsUtils.getJson(ContextProvider.getContext(), "IxlabexAgentPrefs", "appliedParamsTerminology");
            if (terminology == null || terminology.length() <= 0) {
                PrefsUtils.putBoolean(ContextProvider.getContext(), "IxlabexAgentPrefs", "hasToUpdateTerminologyFromLogic", true);
            } else  {
                policies = buildPolicies(profileId);
                ParamListAdapter listAdapter = new ParamListAdapter(this, policies);
                listView.setAdapter(listAdapter);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // The last visible screen is recorded only while the app is device owner or profile owner.
        if (AdminUtils.isDeviceOwner(this) || ((DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE)).isProfileOwnerApp(getPackageName())) {
            PrefsUtils.putString(this, "IxlabexAgentPrefs", "LastActivity",
                    TAG);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns the rows for profile_id. The flow is the same for both sources: skip payloads
     * without "payloadParams", add or defer a group header, then for each parameter pick a type
     * label, turn the value into display text, apply knob-set summaries, and add a row if
     * terminology or a summary allows it. Any exception stops the walk and returns the rows
     * gathered so far, so a null profile_id or a missing stored profile simply gives a short or
     * empty list.
     */
    private ArrayList<ListItem> buildPolicies(String profile_id) {
        ArrayList<ListItem> mPolicies = new ArrayList<>();

        // "LastProfilesReceived" maps each profile id to that profile's JSON as a string.
        // "mergedProfile" holds a single profile object with its own "payloads".
        JSONObject profiles = PrefsUtils.getJson(this, "getPayloadPref", "LastProfilesReceived");
        JSONObject mergedProfile = PrefsUtils.getJson(this, "getPayloadPref", "mergedProfile");
        try {
            // Shared across all payloads: a header is considered only when a payload's type
            // differs from the type that last produced one. Two payloads of the same type in a row
            // therefore share one header.
            String previousKey = "";
            // "-1" shows the merged profile instead of a single received profile
            if (profile_id.equals("-1")) {
                // The merged view has no single name or UUID, so the title shows the
                // profile_not_found string and the subtitle is hidden.
                titleView.setText(getString(R.string.profile_not_found));
                subtitleView.setVisibility(View.GONE);
                if (!mergedProfile.has("payloads")) {
                    return mPolicies;
                }
                JSONObject mergedPayloads = mergedProfile.getJSONObject("payloads");
                Iterator<String> it = mergedPayloads.keys();
                while (it.hasNext()) {
                    String payloadIndex = it.next();
                    JSONObject current = mergedPayloads.getJSONObject(payloadIndex);
                    String payloadType = current.getString("payloadType");
                    if (!current.has("payloadParams")) {
                        continue;
                    }
                    JSONObject payloadParams = mergedPayloads.getJSONObject(payloadIndex).getJSONObject("payloadParams");
                    String groupTitle = null;
                    boolean isSecondarySet = false;
                    // the group header of a summarised knob set is added only before its first shown row
                    boolean headerPending = false;
                    // A payload with no parameters never updates previousKey. If findPayloadTitle
                    // returns null, for a type missing from terminology or marked show false, no
                    // header is added, and headerPending stays false, so its rows appear under the
                    // previous header.
                    if (!payloadType.equals(previousKey) && payloadParams.length() > 0) {
                        groupTitle = findPayloadTitle(payloadType);
                        if (groupTitle != null) {
                            if (primaryKnobSets.contains(payloadType)) {
                                isSecondarySet = secondaryKnobSets.contains(payloadType);
                                headerPending = true;
                            } else {
                                mPolicies.add(new HeaderItem(groupTitle));
                            }
                        }
                        previousKey = payloadType;
                    }
                    Iterator<String> piter0 = payloadParams.keys();
                    // Marks that a summary row should be shown for a parameter without its own
                    // terminology entry. It is declared per payload and never reset between
                    // parameters, so once it is set, later parameters of the same payload that
                    // lack terminology also produce generic rows.
                    boolean has = false;

                    while (piter0.hasNext()) {
                        String paramName = piter0.next();
                        // Parameters that ParamFilter reports hidden for this payload type are
                        // skipped before any lookup.
                        if (ParamFilter.isHidden(payloadType, paramName)) {
                            continue;
                        }
                        // getString gives the text form of any value, and a JSON null becomes the
                        // text "null". That text test sends nulls to the "null" type label; the
                        // label only decides which conversion step below runs.
                        String paramValue = payloadParams.getString(paramName);
                        Object object = payloadParams.get(paramName);
                        String paramType;
                        if (object != null && !paramValue.equals("null")) {
                            if (object instanceof Boolean) {
                                paramType = "bool";
                            } else if (object instanceof Integer) {
                                paramType = "int";
                            } else if (object instanceof String) {
                                paramType = "string";
                            } else if (object instanceof Array) {
                                paramType = "array";
                            } else if (object instanceof JSONObject) {
                                paramType = "jsonobject";
                            } else if (object instanceof JSONArray) {
                                paramType = "jsonarray";
                            } else {
                                // Values of other classes, such as a Long or Double, get a label
                                // built from the class name. No conversion step matches it, so the
                                // plain text from getString is shown.
                                paramType = " +++ " + object.getClass().getName() + " +++ ";
                            }
                        } else {
                            paramType = "null";
                        }
                        // A null "identifier" in an AppLockKnobSet is shown as "disabled", or
                        // "disabilitato" under an Italian locale, instead of "null".
                        if (paramName.equals("identifier") && payloadType.equals("AppLockKnobSet") && paramValue.equals("null")) {
                            paramValue = Locale.getDefault().getLanguage().equals("it")?"disabilitato":"disabled";
                            paramType = "string";
                        }
                        // Looked up before the value is converted, because the VpnKnobSet branch
                        // and the row choice below both depend on whether it has "paramTitle" and
                        // "paramDesc".
                        JSONObject paramJsonObj = findParamInfo(payloadType, paramName);
                        if (paramType.equals("bool")) {
                            // Booleans are replaced by per-parameter wording; for example,
                            // bluetoothState false under an English locale becomes "off".
                            paramValue = describeValue(paramName, payloadParams.getBoolean(paramName));
                        }
                        if (paramType.equals("array")) {
                            // Drops the first and last characters and puts each comma-separated
                            // piece on its own line, so "[a,b]" becomes "a" and "b" on two lines.
                            String[] values = paramValue.substring(1, paramValue.length() - 1).split(",");
                            if (values.length == 0) {
                                continue;
                            }
                            StringBuilder sb = new StringBuilder();
                            for (int i = 0; i < values.length; i++) {
                                if (i != 0) {
                                    sb.append("\n");
                                }
                                sb.append(values[i]);
                            }
                            sb.trimToSize();
                            paramValue = sb.toString();
                        }
                        if (paramType.equals("jsonarray")) {
                            // In this merged branch, an empty array (joinArray gives null) is
                            // skipped for ordinary payloads but kept for summarised knob sets with
                            // has set. For example, an empty geofenceAreas array then shows as
                            // "inactive".
                            paramValue = joinArray(payloadParams.getJSONArray(paramName));
                            if (paramValue == null) {
                                if (!isSecondarySet) {
                                    continue;
                                }
                                has = true;
                            }
                        }
                        if (isSecondarySet) {
                            // Each knob set reduces one key parameter to an on/off summary made by
                            // describeValue("configurazione", ...); "active"/"inactive" in
                            // English, "attiva"/"non attiva" in Italian.
                            boolean group = payloadType.equals("GeofenceLogsKnobSet");
                            if (group) {
                                if (paramName.equals("geofenceAreas")) {
                                    paramValue = (paramValue != null && paramType.equals("jsonarray") && paramValue.length() > 0)?
                                            describeValue("configurazione", true) : describeValue("configurazione", false);
                                    has = true;
                                }
                            } else if (payloadType.equals("CellularConfigKnobSet")) {
                                if (paramName.equals("apnList")) {
                                    // The APN list counts as configured whenever any text was
                                    // obtained, including the text "null" a JSON null gives.
                                    paramValue = (paramValue != null)?
                                            describeValue("configurazione", true) : describeValue("configurazione", false);
                                    has = true;
                                }
                            } else if (payloadType.equals("GlobalHttpProxyKnobSet")) {
                                // This exact host value is shown as "NoInternet". Only a null host
                                // sets has, and getString never returns null here, so a summary
                                // row for the host needs a terminology entry.
                                if (paramName.equals("host") && paramValue != null && paramValue.equals("offline-proxy.example")) {
                                    paramValue = "NoInternet";
                                } else if (paramName.equals("host") && paramValue == null) {
                                    paramValue = describeValue("configurazione", false);
                                    has = true;
                                }
                            } else if (payloadType.equals("SharedDeviceConfigKnobSet")) {
                                if (paramName.equals("lockScreenNote")) {
                                    paramValue = (paramValue != null)?
                                            describeValue("configurazione", true) : describeValue("configurazione", false);
                                    has = true;
                                }
                            } else if (payloadType.equals("VpnKnobSet")) {
                                if (paramName.equals("appIdentifier")) {
                                    // When appIdentifier has its own terminology entry, summary
                                    // mode is turned off for the rest of this payload, so it and
                                    // later parameters are shown only through their own
                                    // terminology entries.
                                    if (paramValue != null && paramJsonObj.has("paramTitle") && paramJsonObj.getString("paramTitle") != null && paramJsonObj.has("paramDesc") && paramJsonObj.getString("paramDesc") != null) {
                                        isSecondarySet = false;
                                        has = false;
                                    } else {
                                        paramValue = describeValue("configurazione", false);
                                        has = true;
                                    }
                                }
                            } else if (payloadType.equals("WifiKnobSet")) {
                                // Only wifiSSID is shown for Wi-Fi payloads; findParamInfo also
                                // looks every Wi-Fi parameter up under the "SSID" entry.
                                if (!paramName.equals("wifiSSID")) continue;
                            }
                        }
                        // A parameter gets a labelled row only when findParamInfo returned both
                        // texts. Otherwise it appears only as a generic summary row, and only when
                        // summary mode and has are both on; in all other cases it is dropped.
                        if (paramJsonObj.has("paramTitle") && paramJsonObj.getString("paramTitle") != null && paramJsonObj.has("paramDesc") && paramJsonObj.getString("paramDesc") != null) {
                            // An empty localised title falls back to the raw parameter name as the
                            // row title, while keeping the localised description.
                            if (paramJsonObj.getString("paramTitle").isEmpty()) {
                                if (headerPending) {
                                    // The deferred header of a summarised knob set is added here,
                                    // just before its first row. This keeps the group title
                                    // directly above its first shown row.
                                    mPolicies.add(new HeaderItem(groupTitle));
                                    headerPending = false;
                                }
                                mPolicies.add(new ParamItem(paramName, paramJsonObj.getString("paramDesc"), paramValue));
                            } else {
                                if (headerPending) {
                                    mPolicies.add(new HeaderItem(groupTitle));
                                    headerPending = false;
                                }
                                mPolicies.add(new ParamItem(paramJsonObj.getString("paramTitle"), paramJsonObj.getString("paramDesc"), paramValue));
                            }
                        } else if (isSecondarySet && has) {
                            if (headerPending) {
                                mPolicies.add(new HeaderItem(groupTitle));
                                headerPending = false;
                            }
                            // Summary rows carry a localised generic title and an empty
                            // description, with the value set above.
                            String r = "Configuration";
                            if (Locale.getDefault().getLanguage().equals("it")) {
                                r = "Configurazione";
                            }
                            mPolicies.add(new ParamItem(r, "", paramValue));
                        }
                    }
                }
            } else {
                // Only the entry whose key equals profile_id is used; the title and subtitle come
                // from that profile's "profileName" and "profileUUID".
                Iterator<String> piter = profiles.keys();
                while (piter.hasNext()) {
                    String payloadKey = piter.next();
                    if (!payloadKey.equals(profile_id)) {
                        continue;
                    }
                    String profileString = profiles.getString(payloadKey);
                    // Stored profiles are kept as JSON strings and must be parsed before their
                    // payloads can be read. A parse failure ends the build through the outer
                    // catch.
                    JSONObject profileObj = new JSONObject(profileString);
                    titleView.setText(profileObj.getString("profileName"));
                    subtitleView.setText(profileObj.getString("profileUUID"));
                    // A profile without "payloads" keeps its title and subtitle but adds no rows.
                    if (!profileObj.has("payloads")) {
                        continue;
                    }
                    JSONObject payloadsObj = profileObj.getJSONObject("payloads");
                    Iterator<String> it0 = payloadsObj.keys();
                    while (it0.hasNext()) {
                        String index = it0.next();
                        JSONObject payloadObj = payloadsObj.getJSONObject(index);
                        String payloadType = payloadObj.getString("payloadType");
                        if (!payloadObj.has("payloadParams")) {
                            continue;
                        }
                        JSONObject payloadParams = payloadsObj.getJSONObject(index).getJSONObject("payloadParams");
                        String groupTitle1 = null;
                        boolean isSecondarySet = false;
                        boolean show = false;
                        // Same header rule as the merged branch: show plays the role of
                        // headerPending, and groupTitle1 the role of groupTitle.
                        if (!payloadType.equals(previousKey) && payloadParams.length() > 0) {
                            groupTitle1 = findPayloadTitle(payloadType);
                            if (groupTitle1 != null) {
                                if (primaryKnobSets.contains(payloadType)) {
                                    isSecondarySet = secondaryKnobSets.contains(payloadType);
                                    show = true;
                                } else {
                                    mPolicies.add(new HeaderItem(groupTitle1));
                                }
                            }
                            previousKey = payloadType;
                        }
                        Iterator<String> it1 = payloadParams.keys();
                        boolean has = false;
                        while (it1.hasNext()) {
                            String param = it1.next();
                            if (ParamFilter.isHidden(payloadType, param)) {
                                continue;
                            }
                            String paramValue = payloadParams.getString(param);
                            Object object = payloadParams.get(param);
                            String valueType;
                            if (object != null && !paramValue.equals("null")) {
                                if (object instanceof Boolean) {
                                    valueType = "bool";
                                } else if (object instanceof Integer) {
                                    valueType = "int";
                                } else if (object instanceof String) {
                                    valueType = "string";
                                } else if (object instanceof Array) {
                                    valueType = "array";
                                } else if (object instanceof JSONObject) {
                                    valueType = "jsonobject";
                                } else if (object instanceof JSONArray) {
                                    valueType = "jsonarray";
                                } else {
                                    valueType = " +++ " + object.getClass().getName() + " +++ ";
                                }
                            } else {
                                valueType = "null";
                            }
                            if (param.equals("identifier") && payloadType.equals("AppLockKnobSet") && paramValue.equals("null")) {
                                paramValue = Locale.getDefault().getLanguage().equals("it")?"disabilitato":"disabled";
                                valueType = "string";
                            }
                            JSONObject paramJsonObj = findParamInfo(payloadType, param);
                            if (valueType.equals("bool")) {
                                paramValue = describeValue(param, payloadParams.getBoolean(param));
                            }
                            if (valueType.equals("array")) {
                                String[] values = paramValue.substring(1, paramValue.length() - 1).split(",");
                                if (values.length == 0) {
                                    continue;
                                }
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < values.length; i++) {
                                    if (i != 0) {
                                        sb.append("\n");
                                    }
                                    sb.append(values[i]);
                                }
                                sb.trimToSize();
                                paramValue = sb.toString();
                            }
                            if (valueType.equals("jsonarray")) {
                                paramValue = joinArray(payloadParams.getJSONArray(param));
                                // Unlike the merged branch, an empty array is always skipped here,
                                // even for summarised knob sets. An empty geofenceAreas array
                                // therefore produces no "inactive" row in a single-profile view.
                                if (paramValue == null) {
                                    continue;
                                }
                            }
                            if (isSecondarySet) {
                                boolean group = payloadType.equals("GeofenceLogsKnobSet");
                                if (group) {
                                    if (param.equals("geofenceAreas")) {
                                        paramValue = (paramValue != null && valueType.equals("jsonarray") && paramValue.length() > 0) ? describeValue("configurazione", true) : describeValue("configurazione", false);
                                        has = true;
                                    }
                                } else if (payloadType.equals("CellularConfigKnobSet")) {
                                    if (param.equals("apnList")) {
                                        paramValue = (paramValue != null) ? describeValue("configurazione", true) : describeValue("configurazione", false);
                                        has = true;
                                    }
                                } else if (payloadType.equals("GlobalHttpProxyKnobSet")) {
                                    if (param.equals("host") && paramValue != null && paramValue.equals("offline-proxy.example")) {
                                        paramValue = "NoInternet";
                                    } else if (param.equals("host") && paramValue == null) {
                                        paramValue = describeValue("configurazione", false);
                                        has = true;
                                    }
                                } else if (payloadType.equals("SharedDeviceConfigKnobSet")) {
                                    if (param.equals("lockScreenNote")) {
                                        paramValue = (paramValue != null) ? describeValue("configurazione", true) : describeValue("configurazione", false);
                                        has = true;
                                    }
                                } else if (payloadType.equals("VpnKnobSet")) {
                                    if (param.equals("appIdentifier")) {
                                        // Same as the merged branch: a terminology entry for
                                        // appIdentifier ends summary mode for the remaining
                                        // parameters of this payload.
                                        if (paramValue != null && paramJsonObj.has("paramTitle") && paramJsonObj.getString("paramTitle") != null && paramJsonObj.has("paramDesc") && paramJsonObj.getString("paramDesc") != null) {
                                            has = false;
                                            isSecondarySet = false;
                                        } else {
                                            paramValue = describeValue("configurazione", false);
                                            has = true;
                                        }
                                    }
                                } else if (payloadType.equals("WifiKnobSet")) {
                                    if (!param.equals("wifiSSID")) continue;
                                }
                            }
                            // Same row choice as the merged branch: a labelled row when
                            // terminology gives both texts, otherwise a generic row only in
                            // summary mode with has set.
                            if (paramJsonObj.has("paramTitle") && paramJsonObj.getString("paramTitle") != null && paramJsonObj.has("paramDesc") && paramJsonObj.getString("paramDesc") != null) {
                                if (paramJsonObj.getString("paramTitle").isEmpty()) {
                                    if (show) {
                                        mPolicies.add(new HeaderItem(groupTitle1));
                                        show = false;
                                    }
                                    mPolicies.add(new ParamItem(param, paramJsonObj.getString("paramDesc"), paramValue));
                                } else {
                                    if (show) {
                                        mPolicies.add(new HeaderItem(groupTitle1));
                                        show = false;
                                    }
                                    mPolicies.add(new ParamItem(paramJsonObj.getString("paramTitle"), paramJsonObj.getString("paramDesc"), paramValue));
                                }
                            } else if (isSecondarySet && has) {
                                if (show) {
                                    mPolicies.add(new HeaderItem(groupTitle1));
                                    show = false;
                                }
                                String r = "Configuration";
                                if (Locale.getDefault().getLanguage().equals("it")) {
                                    r = "Configurazione";
                                }
                                mPolicies.add(new ParamItem(r, "", paramValue));
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Errors are only printed, and the method still returns the rows built so far, so a
            // malformed payload cuts the list short without closing the screen.
            e.printStackTrace();
        }
        return mPolicies;
    }

    /**
     * Joins the elements' text forms with newlines; for example ["a","b"] gives "a" and "b" on two
     * lines. An empty array, or a failure while reading elements, gives null, which callers treat
     * as "nothing to show".
     */
    private static String joinArray(JSONArray paramValue) {
        if (paramValue.length() == 0) {
            return null;
        }
        try {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < paramValue.length(); i++) {
                if (i != 0) {
                    sb.append("\n");
                }
                sb.append(paramValue.getString(i));
            }
            sb.trimToSize();
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Localised text for a boolean: the Italian wording when the default locale's language is
     * "it", English otherwise. The word pair depends on the parameter name, and unknown names fall
     * back to enabled/disabled.
     */
    private static String describeValue(String paramName, boolean value) {
        switch(paramName) {
            case "allowAppInstallation":
                return Locale.getDefault().getLanguage().equals("it")? (value? "si" : "no") : (value? "yes" : "no");
            case "allowVideoConferencing":
                return Locale.getDefault().getLanguage().equals("it")? (value? "consentito" : "negato") : (value? "allowed" : "not allowed");
            case "allowVoiceDialing":
                return Locale.getDefault().getLanguage().equals("it")? (value? "attivo" : "inattivo") : (value? "active" : "inactive");
            case "forceWiFiWhitelisting":
                return Locale.getDefault().getLanguage().equals("it")? (value? "attivato" : "disattivato") : (value? "activated" : "deactivated");
            case "bluetoothState":
                return Locale.getDefault().getLanguage().equals("it")? (value? "acceso" : "spento") : (value? "on" : "off");
            // The "configurazione" key is not a real parameter; callers pass it to get the
            // active/inactive wording used by knob-set summaries.
            case "configurazione":
                String valoreBigMaFigo = "active";
                if (Locale.getDefault().getLanguage().equals("it")) {
                    valoreBigMaFigo = (value)? "attiva" : "non attiva";
                } else if (!value) {
                    valoreBigMaFigo = "inactive";
                }
                return valoreBigMaFigo;
            default:
                return Locale.getDefault().getLanguage().equals("it")? (value? "abilitato" : "disabilitato") : (value? "enabled" : "disabled");
        }
    }

    /**
     * Returns a new object holding localised "payloadTitle", "paramTitle" and "paramDesc", or an
     * empty object when no entry matches. The caller checks for these keys before making a
     * labelled row.
     */
    private JSONObject findParamInfo(String payload_type, String param_type) {
        JSONObject paramJsonObj = new JSONObject();
        try {
            JSONArray payloads = terminology.getJSONArray("payloads");
            for (int i = 0; i < payloads.length(); i++) {
                JSONObject payloadJsonObj = payloads.getJSONObject(i);

                // Terminology entries of this type marked show false are skipped. A matching entry
                // whose parameter lacks a non-null title or desc does not stop the search, so a
                // later entry of the same type can still supply the texts.
                if (payloadJsonObj.has("payloadType") && payloadJsonObj.getString("payloadType").equals(payload_type)
                        && payloadJsonObj.getString("payloadType").equals(payload_type) && payloadJsonObj.has("payloadParams")
                        && (!payloadJsonObj.has("show") || (payloadJsonObj.has("show") && payloadJsonObj.getBoolean("show"))) ) {
                    if (payload_type.equals("WifiKnobSet")) {
                        // All Wi-Fi parameters share the terminology entry named "SSID".
                        param_type = "SSID";
                    }
                    JSONObject payloadParams = payloadJsonObj.getJSONObject("payloadParams");
                    if (payloadParams.has(param_type)) {
                        JSONObject paramJsonObj0 = payloadParams.getJSONObject(param_type);
                        if (paramJsonObj0.has("title") && !paramJsonObj0.isNull("title") && paramJsonObj0.has("desc") && !paramJsonObj0.isNull("desc")) {
                            JSONObject paramTitle = paramJsonObj0.getJSONObject("title");
                            JSONObject paramDesc = paramJsonObj0.getJSONObject("desc");
                            // The payload entry must also have a "title" with "it" and "en" texts.
                            // Without it, getJSONObject throws, the catch ends the search, and the
                            // result may hold no parameter texts.
                            paramJsonObj.put("payloadTitle", Locale.getDefault().getLanguage().equals("it") ? payloadJsonObj.getJSONObject("title").getString("it") : payloadJsonObj.getJSONObject("title").getString("en"));
                            paramJsonObj.put("paramTitle", Locale.getDefault().getLanguage().equals("it") ? paramTitle.getString("it") : paramTitle.getString("en"));
                            paramJsonObj.put("paramDesc", Locale.getDefault().getLanguage().equals("it") ? paramDesc.getString("it") : paramDesc.getString("en"));
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return paramJsonObj;
    }

    private String findPayloadTitle(String payloadType) {
        String payloadTitle = null;
        try {
            JSONArray payloads = terminology.getJSONArray("payloads");
            for (int i = 0; i < payloads.length(); i++) {
                JSONObject payloadJsonObj = payloads.getJSONObject(i);
                // Unlike findParamInfo, the search stops at the first entry with this payloadType.
                // If that entry has no title or is marked show false, the result is null even when
                // a later entry of the same type could give one.
                if (payloadJsonObj.has("payloadType") && payloadJsonObj.getString("payloadType").equals(payloadType)) {
                    if (payloadJsonObj.has("title") && (!payloadJsonObj.has("show") || (payloadJsonObj.has("show") && payloadJsonObj.getBoolean("show"))) ) {
                        payloadTitle = Locale.getDefault().getLanguage().equals("it") ? payloadJsonObj.getJSONObject("title").getString("it") : payloadJsonObj.getJSONObject("title").getString("en");
                    }
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return payloadTitle;
    }

    /**
     * Empty: only onResponse carries the terminology body.
     */
    @Override
    public final void onRequestResponse(int statusCode, String messageText, int psRequestId) {
    }

    @Override
    public final void onError(int statusCode, String messageText, String methodName, Integer error, String errorName, String errorDescription) {
    }

    /**
     * The response body must be terminology JSON. A parse failure is only printed and leaves the
     * current terminology and list unchanged.
     */
    @Override
    public final void onResponse(int statusCode, String messageText) {
        try {
            JSONObject terminology = new JSONObject(messageText);
            // Saved before it is used, so that later onCreate and onResume calls read the same
            // terminology from preferences.
            PrefsUtils.putJson(ContextProvider.getContext(), "IxlabexAgentPrefs", "appliedParamsTerminology", terminology);

            this.terminology = terminology;

            // Rebuilt at once with the stored profileId, because onStart may already have run
            // without terminology and left the list empty.
            policies = buildPolicies(profileId);
            ParamListAdapter listAdapter = new ParamListAdapter(this, policies);
            listView.setAdapter(listAdapter);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
