/*
 * Applies per-app managed configurations from a stored JSON payload through DevicePolicyManager.
 * Start, finish and each failure are announced as broadcasts to PayloadApplicationReceiver, and
 * all of them carry one random payload id. For each package key, the requested CONFIG and the
 * restrictions already applied are flattened into path-keyed JSON objects and compared. Only when
 * something differs is a new restriction Bundle built from RestrictionEntry objects and pushed,
 * together with runtime permission grant states. Installed apps missing from the payload are then
 * given the default values of their manifest restrictions. Methods pass work through static
 * fields, so the flatten helpers must run before mergeConfig reads the maps they fill.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.RestrictionEntry;
import android.content.RestrictionsManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The whole job runs inside the constructor. The string handed to BasePayloadTask is not parsed
 * here; the JSON that gets applied is read from PayloadStore under "content".
 */
public final class PayloadConfigApplier extends BasePayloadTask {

    /**
     * Bundle, bundle-array and string-list entries in createEntry need API 23. On older releases
     * those branches are skipped and createEntry returns null for such values.
     */
    private static final boolean isAtLeastMarshmallow = Build.VERSION.SDK_INT >= 23;
    /**
     * Written only by flattenBundle. mergeConfig replaces it with a fresh object before each use,
     * so it holds the applied restrictions of one package at a time.
     */
    private static org.json.JSONObject originalConfig = null;
    /**
     * Written only by flattenJson with the requested values of one package, and reset in
     * mergeConfig right before that flattening.
     */
    private static org.json.JSONObject newConfig = null;
    /**
     * Package being processed in applyConfig. It is set for each non-reserved key and cleared
     * together with pendingBundle after a push.
     */
    private static String currentPackage;
    /**
     * Bundle that applyConfig finally passes to setApplicationRestrictions for currentPackage.
     * Each CONFIG key handled replaces it.
     */
    private static Bundle pendingBundle;
    /**
     * Holds every non-reserved payload key, installed or not, so the defaults pass at the end of
     * applyConfig leaves those packages alone.
     */
    private static ArrayList<String> handledPackages;
    private Integer payloadUuid;
    private Context context = DeviceAdminHelper.getContext();

    public PayloadConfigApplier(String payload) {
        super(payload);
        // nextInt with bound MAX_VALUE yields 0 to MAX_VALUE - 1, so the id is never negative.
        // Receivers can use it to match the start, fail and finish broadcasts of one run.
        this.payloadUuid = (new Random()).nextInt(Integer.MAX_VALUE);
        Intent startIntent = new Intent(DeviceAdminHelper.getContext(), PayloadApplicationReceiver.class);
        startIntent.setAction("startPayloadAction");
        startIntent.putExtra("payloadUuid", this.payloadUuid);
        // Type 17 marks every broadcast this class sends, including those from sendFailure.
        startIntent.putExtra("payloadType", 17);
        this.context.sendBroadcast(startIntent);

        // A parse failure is reported here and not rethrown, so the finish broadcast below is
        // always sent after the start broadcast.
        try {
            // Content that is missing or is not a JSON object throws here. In that case
            // applyConfig is skipped and only error P1704 is reported.
            String content = PayloadStore.getString("content");
            JSONObject contentJson = new JSONObject(content);
            applyConfig(contentJson, this.payloadUuid);
        } catch (Exception e) {
            sendFailure(4, "errorcode_P1704", "Knobset params are unreadable", this.payloadUuid);
        }

        Integer uuid = this.payloadUuid;
        Intent finishIntent = new Intent(DeviceAdminHelper.getContext(), PayloadApplicationReceiver.class);
        finishIntent.setAction("finishPayloadAction");
        finishIntent.putExtra("payloadUuid", uuid);
        finishIntent.putExtra("payloadType", 17);
        DeviceAdminHelper.getContext().sendBroadcast(finishIntent);
    }

    /**
     * The uuid is passed in because this static method cannot read the instance field. Most
     * per-package failures are caught locally. A failure while reading the top-level structure
     * ends the loop at the outer catch with P1704, and later packages are left unprocessed. The
     * defaults pass below runs in either case.
     */
    private static void applyConfig(JSONObject payload, int payloadUuid) {
        try {
            handledPackages = new ArrayList<>();
            Iterator<String> packageKeys = payload.keys();

            while (packageKeys.hasNext()) {
                String packageKey = packageKeys.next();
                // "default" and "locationPrivacy" are not package names. Their values are read and
                // dropped, and these keys are never added to handledPackages.
                if (packageKey.equalsIgnoreCase("default")) {
                    payload.getString("default");
                    continue;
                }
                // getBoolean throws on a value that is neither a boolean nor the text "true" or
                // "false". That exception ends the whole loop at the outer catch.
                if (packageKey.equalsIgnoreCase("locationPrivacy")) {
                    payload.getBoolean("locationPrivacy");
                    continue;
                }

                currentPackage = packageKey;
                // The key is added before the install check, so a package that is not installed is
                // also excluded from the defaults pass.
                handledPackages.add(packageKey);
                if (AppInstalledChecker.isInstalled(currentPackage)) {
                    pendingBundle = new Bundle();
                    // A package value that is not a JSON object throws to the outer catch, which
                    // stops the remaining packages.
                    org.json.JSONObject appPayload = payload.getJSONObject(packageKey);
                    boolean hasChanges = false;

                    // Without a readable CONFIG array, hasChanges stays false. After P1701 is
                    // reported, neither restrictions nor permission grants are touched for this
                    // package.
                    try {
                        JSONArray configArray = appPayload.getJSONArray("CONFIG");
                        hasChanges = mergeConfig(currentPackage, configArray);
                    } catch (Exception e) {
                        sendFailure(1, "errorcode_P1701", "Missing config for app " + currentPackage, payloadUuid);
                        e.printStackTrace();
                    }

                    // Permission keys are applied only inside this branch. A payload whose CONFIG
                    // equals the applied restrictions therefore leaves grant states unchanged too.
                    if (hasChanges) {
                        Iterator<String> appKeys = appPayload.keys();

                        while (appKeys.hasNext()) {
                            try {
                                String appKey = appKeys.next();
                                if (!appKey.equalsIgnoreCase("CONFIG")) {
                                    // Any other key names a runtime permission group and its grant state
                                    if (Build.VERSION.SDK_INT >= 23) {
                                        try {
                                            DevicePolicyManager policyManager = DeviceAdminHelper.getDevicePolicyManager();
                                            ComponentName admin = DeviceAdminHelper.getAdminComponent();
                                            // Every permission that LocationSnapshotSender maps to
                                            // this group gets the same grant state. A failure
                                            // reports P1702 and skips only the rest of this group.
                                            String[] permissions = LocationSnapshotSender.getPermissionsFor(appKey);
                                            String grantValue = appPayload.getString(appKey);

                                            for (int k = 0; k < permissions.length; ++k) {
                                                policyManager.setPermissionGrantState(admin, currentPackage, permissions[k], LocationSnapshotSender.toGrantState(grantValue));
                                            }
                                        } catch (Exception e) {
                                            sendFailure(2, "errorcode_P1702", "An error occured while setting runtimes", payloadUuid);
                                        }
                                    }
                                } else {
                                    RestrictionEntry[] entries;
                                    try {
                                        // parseEntriesFromArray absorbs its own parse errors and
                                        // returns null. This catch only sees getJSONArray failing,
                                        // and it moves to the next key without a report.
                                        entries = parseEntriesFromArray(appPayload.getJSONArray(appKey));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        continue;
                                    }

                                    if (entries != null) {
                                        for (RestrictionEntry entry : entries) {
                                            if (entry != null) {
                                                entry.getKey();
                                                entry.getType();
                                            }
                                        }
                                    }

                                    // For unparsable CONFIG entries, P1701 is reported and
                                    // pendingBundle is reloaded with the restrictions already
                                    // applied. The push below then writes back the current state
                                    // rather than a partial one.
                                    if (entries == null) {
                                        sendFailure(1, "errorcode_P1701", "Missing config for app " + currentPackage, payloadUuid);
                                        pendingBundle = DeviceAdminHelper.getDevicePolicyManager().getApplicationRestrictions(DeviceAdminHelper.getAdminComponent(), currentPackage);
                                        continue;
                                    }

                                    // bundleFromEntries skips the null elements that createEntry
                                    // returned for unsupported values, so those keys are left out.
                                    // The result goes to RestrictionApplier before being pushed.
                                    pendingBundle = bundleFromEntries(Arrays.asList(entries));
                                    RestrictionApplier.apply(pendingBundle, true, 0);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // The push happens once per changed package, after all of its keys are
                        // handled. The statics are then cleared so the next package starts empty.
                        String packageName = currentPackage;
                        Bundle restrictions = pendingBundle;
                        DeviceAdminHelper.getDevicePolicyManager().setApplicationRestrictions(DeviceAdminHelper.getAdminComponent(), packageName, restrictions);
                        currentPackage = null;
                        pendingBundle = null;
                    }
                } else {
                    // Reported with error type 3. The package name is still recorded in
                    // handledPackages.
                    sendFailure(3, "errorcode_P1703", "Trying to set managed config to an app not installed : " + currentPackage, payloadUuid);
                }
            }
        } catch (Exception e) {
            // This is the same code the constructor uses for unreadable content. No further
            // packages are processed after this catch.
            sendFailure(4, "errorcode_P1704", "Knobset params are unreadable", payloadUuid);
        }

        // Installed apps not mentioned in the payload fall back to their manifest defaults
        try {
            Context appContext = DeviceAdminHelper.getContext();
            // The installed package list is stored as a JSON array string. If it is missing or
            // unreadable, the outer catch skips the whole defaults pass.
            JSONArray installedApps = new JSONArray(AgentPreferences.getString(appContext, "IxlabexAgentPrefs", "installedApp"));
            RestrictionsManager restrictionsManager = (RestrictionsManager) DeviceAdminHelper.getContext().getSystemService(Context.RESTRICTIONS_SERVICE);

            for (int i = 0; i < installedApps.length(); ++i) {
                String installedPackage = installedApps.getString(i);
                // Matching uses String.equals, so a payload key protects an installed package only
                // when it equals that name exactly.
                if (!handledPackages.contains(installedPackage)) {
                    // Each package has its own try, so one failing package does not stop the
                    // others. Its failure is not reported.
                    try {
                        // Manifest restrictions become a Bundle of their default values. That
                        // Bundle replaces whatever the admin had set for the package.
                        Bundle defaults = bundleFromEntries(restrictionsManager.getManifestRestrictions(installedPackage));
                        DevicePolicyManager policyManager = DeviceAdminHelper.getDevicePolicyManager();
                        ComponentName admin = DeviceAdminHelper.getAdminComponent();
                        policyManager.setApplicationRestrictions(admin, installedPackage, defaults);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns true when the requested config differs from the restrictions currently applied
    private static boolean mergeConfig(String pkg, JSONArray edits) {
        JSONObject requested = new JSONObject();
        // The applied restrictions are flattened first. flattenBundle writes into originalConfig,
        // which is captured into current on the next lines.
        Bundle currentRestrictions = DeviceAdminHelper.getDevicePolicyManager().getApplicationRestrictions(DeviceAdminHelper.getAdminComponent(), pkg);
        originalConfig = new JSONObject();
        flattenBundle(currentRestrictions, "");
        JSONObject current = originalConfig;

        try {
            newConfig = new JSONObject();
            // flattenJson fills newConfig with the same "/parent/child" path keys, so both sides
            // can be compared path by path.
            flattenJson(edits, "");
            requested = newConfig;
            // For Chrome, the requested "/URLWhitelist" and "/URLBlacklist" values are overridden
            // by the lists in the local policy from PolicyConfigReader. An absent or empty list
            // counts as "[]".
            if (pkg.equalsIgnoreCase("com.android.chrome")) {
                JSONObject browserPolicy = PolicyConfigReader.readConfig(DeviceAdminHelper.getContext());
                String whiteList;
                if (browserPolicy.has("whiteList")) {
                    try {
                        whiteList = browserPolicy.getString("whiteList");
                    } catch (Exception e) {
                        e.printStackTrace();
                        whiteList = "[]";
                    }

                    if (whiteList == null || whiteList.isEmpty() || whiteList.equalsIgnoreCase("")) {
                        whiteList = "[]";
                    }
                } else {
                    whiteList = "[]";
                }

                String blackList;
                if (browserPolicy.has("blackList")) {
                    try {
                        blackList = browserPolicy.getString("blackList");
                    } catch (Exception e) {
                        e.printStackTrace();
                        blackList = "[]";
                    }

                    if (blackList == null || blackList.isEmpty() || blackList.equalsIgnoreCase("")) {
                        blackList = "[]";
                    }
                } else {
                    blackList = "[]";
                }

                Iterator<String> requestedKeys = requested.keys();

                while (requestedKeys.hasNext()) {
                    String path = requestedKeys.next();
                    // getString yields the JSON text of an array value. That text is compared with
                    // the stored list ignoring case, and the value is replaced only when they
                    // differ.
                    String requestedValue = requested.getString(path);
                    if (path.equalsIgnoreCase("/URLWhitelist")) {
                        if (requestedValue != null) {
                            if (!requestedValue.equalsIgnoreCase(whiteList))
                                requested.put(path, whiteList);
                        } else if (!whiteList.equalsIgnoreCase("[]"))
                            requested.put(path, whiteList);
                    }

                    if (path.equalsIgnoreCase("/URLBlacklist")) {
                        if (requestedValue != null) {
                            if (!requestedValue.equalsIgnoreCase(blackList)) {
                                requested.put(path, blackList);
                            }
                        } else if (!whiteList.equalsIgnoreCase("[]")) {
                            requested.put(path, blackList);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drop every requested value that equals the one already applied
        Iterator<String> currentKeys = current.keys();

        // A path is dropped only when it exists on both sides and JsonValueComparer finds the same
        // type and matching values. Example: current {"/a":true,"/b":"x"} and requested
        // {"/a":true,"/c":1} leave {"/c":1}, so the result is true. A path found only in current,
        // like "/b", never counts as a change.
        while (currentKeys.hasNext()) {
            String path = currentKeys.next();
            if (requested.has(path)) {
                try {
                    Object currentValue = current.get(path);
                    Object requestedValue = requested.get(path);
                    String currentType = JsonValueComparer.describeType(currentValue);
                    String requestedType = JsonValueComparer.describeType(requestedValue);
                    boolean unchanged = false;
                    if (currentType.equalsIgnoreCase(requestedType)) {
                        unchanged = JsonValueComparer.valuesMatch(currentType, currentValue, requestedValue);
                    }

                    if (unchanged) {
                        requested.remove(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // The result depends only on whether any requested path survived the comparison. The loop
        // below reads the surviving values without using them.
        if (requested.length() > 0) {
            Iterator<String> changedKeys = requested.keys();

            while (changedKeys.hasNext()) {
                try {
                    String path = changedKeys.next();
                    requested.get(path);
                    if (current.has(path)) {
                        current.get(path);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Each child of a bundle-array entry becomes one Bundle built from that child's own children,
     * or an empty Bundle if it has none. For example, an entry with two children yields an array
     * of two Bundles under its key. Below API 23 nothing is stored.
     */
    private static void putRestrictionArray(Bundle bundle, RestrictionEntry entry) {
        if (Build.VERSION.SDK_INT >= 23) {
            RestrictionEntry[] children = entry.getRestrictions();
            Bundle[] bundles;

            bundles = new Bundle[children.length];

            for (int i = 0; i < children.length; ++i) {
                RestrictionEntry[] grandChildren = children[i].getRestrictions();
                if (grandChildren == null) {
                    bundles[i] = new Bundle();
                } else {
                    bundles[i] = bundleFromEntries(Arrays.asList(grandChildren));
                }
            }

            bundle.putParcelableArray(entry.getKey(), bundles);
        }

    }

    /**
     * The inner loop skips null entries, such as those createEntry returns. Other entries are
     * added in list order, so a later entry with the same key overwrites an earlier one.
     * Exceptions from addEntryToBundle pass to the caller.
     */
    private static Bundle bundleFromEntries(List<RestrictionEntry> entries) {
        Bundle bundle = new Bundle();
        Iterator<RestrictionEntry> iterator = entries.iterator();

        while (true) {
            RestrictionEntry entry;
            do {
                if (!iterator.hasNext()) {
                    return bundle;
                }

                entry = iterator.next();
            } while (entry == null);

            addEntryToBundle(bundle, entry);
        }
    }

    /**
     * Cases follow RestrictionEntry type constants: 1 boolean, 5 integer, 6 string, 7 bundle, 8
     * bundle array. createEntry only produces those and 4, the multi-select type made by the
     * string-array constructor. A type with no case throws IllegalArgumentException, and
     * bundleFromEntries does not catch it.
     */
    private static Bundle addEntryToBundle(Bundle bundle, RestrictionEntry entry) {
        if (entry != null) {
            switch (entry.getType()) {
                case 0:
                    entry.getKey();
                    entry.getSelectedString();
                    bundle.putString(entry.getKey(), entry.getSelectedString());
                    break;
                case 1:
                    entry.getKey();
                    entry.getSelectedState();
                    bundle.putBoolean(entry.getKey(), entry.getSelectedState());
                    break;
                case 2:
                case 4:
                    entry.getAllSelectedStrings();
                    entry.getKey();
                    bundle.putStringArray(entry.getKey(), entry.getAllSelectedStrings());
                    break;
                case 5:
                    entry.getKey();
                    entry.getIntValue();
                    bundle.putInt(entry.getKey(), entry.getIntValue());
                    break;
                case 6:
                    entry.getKey();
                    entry.getSelectedString();
                    bundle.putString(entry.getKey(), entry.getSelectedString());
                    break;
                case 7:
                    entry.getKey();
                    putNestedBundle(bundle, entry);
                    break;
                case 8:
                    entry.getKey();
                    putRestrictionArray(bundle, entry);
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported restrictionEntry type: " + entry.getType());
            }
        }

        return bundle;
    }

    /**
     * Child entries are converted recursively and stored as one Bundle under the entry's key.
     * Below API 23 nothing is stored for the key.
     */
    private static void putNestedBundle(Bundle bundle, RestrictionEntry entry) {
        if (Build.VERSION.SDK_INT >= 23) {
            RestrictionEntry[] children = entry.getRestrictions();
            List<RestrictionEntry> childList = Arrays.asList(children);
            Bundle nested = bundleFromEntries(childList);
            bundle.putBundle(entry.getKey(), nested);
        }

    }

    /**
     * The entry kind is chosen first from the Java type of value, then from dataType. Boolean and
     * Integer give boolean and integer entries. A String gives a string entry whatever dataType
     * says. Only a JSONArray can succeed in the dataType branches: 1 for bundle, 2 for bundle
     * array, 0 for string list. Anything else returns null, such as null, a fractional number or a
     * JSONObject, and so does any exception. For doPolicies, doRestrictionUsbExceptionList and
     * doDevControlsBtProfiles the exception is also printed.
     */
    private static RestrictionEntry createEntry(String key, Object value, int dataType) {
        if(value != null) {
            if(value instanceof Boolean) {
                try {
                    return new RestrictionEntry(key, ((Boolean) value).booleanValue());
                } catch (Exception e) {
                    if(!key.equalsIgnoreCase("doPolicies") && !key.equalsIgnoreCase("doRestrictionUsbExceptionList") && !key.equalsIgnoreCase("doDevControlsBtProfiles")) {
                        return null;
                    }

                    e.printStackTrace();
                }
            }else{
                if(!(value instanceof Integer)) {
                    try {
                        if(value instanceof String) {
                            RestrictionEntry stringEntry = new RestrictionEntry(6, key);
                            stringEntry.setSelectedString((String) value);
                            return stringEntry;
                        } else if(dataType == 1 && isAtLeastMarshmallow) {
                            return RestrictionEntry.createBundleEntry(key, parseEntries((JSONArray) value));
                        } else if(dataType == 2 && isAtLeastMarshmallow) {
                            return RestrictionEntry.createBundleArrayEntry(key, parseEntriesFromArray((JSONArray) value));
                        } else if(dataType == 0 && isAtLeastMarshmallow && value instanceof JSONArray) {
                            JSONArray valueArray = (JSONArray) value;
                            String[] strings;
                            if(valueArray != null) {
                                ArrayList<String> collected = new ArrayList<>();

                                // getString turns each element into text, so a value of [1, true]
                                // becomes the strings "1" and "true".
                                for(int i = 0; i < valueArray.length(); ++i) {
                                    collected.add(valueArray.getString(i));
                                }

                                strings = new String[collected.size()];
                                collected.toArray(strings);
                                return new RestrictionEntry(key, strings);
                            } else {
                                return null;
                            }
                        }
                    } catch (Exception e) {
                        if(!key.equalsIgnoreCase("doPolicies") && !key.equalsIgnoreCase("doRestrictionUsbExceptionList") && !key.equalsIgnoreCase("doDevControlsBtProfiles")) {
                            return null;
                        }

                        e.printStackTrace();
                    }
                }else {
                    try {
                        return new RestrictionEntry(key, ((Integer) value).intValue());
                    } catch (Exception e) {
                        if (!key.equalsIgnoreCase("doPolicies") && !key.equalsIgnoreCase("doRestrictionUsbExceptionList") && !key.equalsIgnoreCase("doDevControlsBtProfiles")) {
                            return null;
                        }

                        e.printStackTrace();
                    }

                    return null;
                }
            }
        }

        return null;
    }

    /**
     * Each item must be an object with a "key" and one of "valueBundle", "valueBundleArray" or
     * "value", checked in that order. An item lacking these or lacking "key" makes the whole
     * result null. Values createEntry cannot convert stay as null elements:
     * [{"key":"a","value":1.5}] gives a one-element array holding null.
     */
    private static RestrictionEntry[] parseEntries(JSONArray data) {
        try {
            List entries = new ArrayList();

            for(int entry = 0; entry < data.length(); ++entry) {
                JSONObject key = data.getJSONObject(entry);
                String value = key.getString("key");
                if(key.has("valueBundle")) {
                    entries.add(createEntry(value, key.get("valueBundle"), 1));
                } else if(key.has("valueBundleArray")) {
                    entries.add(createEntry(value, key.get("valueBundleArray"), 2));
                } else {
                    entries.add(createEntry(value, key.get("value"), 0));
                }
            }

            return (RestrictionEntry[])entries.toArray(new RestrictionEntry[0]);
        } catch (Exception dataType) {
            return null;
        }
    }

    /**
     * Follows the same rules as parseEntries. applyConfig uses it for the top-level CONFIG array,
     * and createEntry uses it for bundle-array values.
     */
    private static RestrictionEntry[] parseEntriesFromArray(JSONArray data) {
        try {
            List entries = new ArrayList();

            for(int entry = 0; entry < data.length(); ++entry) {
                JSONObject key = data.getJSONObject(entry);
                String value = key.getString("key");
                if(key.has("valueBundle")) {
                    entries.add(createEntry(value, key.get("valueBundle"), 1));
                } else if(key.has("valueBundleArray")) {
                    entries.add(createEntry(value, key.get("valueBundleArray"), 2));
                } else {
                    entries.add(createEntry(value, key.get("value"), 0));
                }
            }

            return (RestrictionEntry[])entries.toArray(new RestrictionEntry[0]);
        } catch (Exception dataType) {
            return null;
        }
    }

    /**
     * This class sends errorType 1 for missing or unparsable config, 2 for a permission failure, 3
     * for an app that is not installed and 4 for an unreadable payload.
     */
    private static void sendFailure(int errorType, String errorCode, String message, int payloadUuid) {
        Intent intent = new Intent(DeviceAdminHelper.getContext(), PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadType", 17);
        intent.putExtra("errorType", errorType);
        intent.putExtra("payloadUuid", payloadUuid);
        intent.putExtra("errorMessage", message);
        intent.putExtra("errorCode", errorCode);
        DeviceAdminHelper.getContext().sendBroadcast(intent);
    }

    // Flattens the requested config into newConfig, keyed by slash-separated paths
    private static void flattenJson(JSONArray entries, String prefix) {
        // Each item is handled in its own try, so a malformed item is skipped and the rest are
        // still flattened.
        for (int i = 0; i < entries.length(); ++i) {
            try {
                JSONObject item = entries.getJSONObject(i);
                String key = item.getString("key");
                // Children of bundles and bundle arrays go under the parent's path, e.g.
                // [{"key":"a","valueBundle":[{"key":"b","value":true}]}] gives "/a/b": true. In an
                // array, all elements share one prefix, so a repeated key keeps the last element's
                // value.
                if (item.has("valueBundle")) {
                    flattenJson(item.getJSONArray("valueBundle"), prefix + "/" + key);
                } else if (item.has("valueBundleArray")) {
                    flattenJson(item.getJSONArray("valueBundleArray"), prefix + "/" + key);
                }
                else if (item.has("value")) {
                    Object value = item.get("value");
                    if (value instanceof Bundle) {
                        flattenBundle((Bundle)value, prefix + "/" + key);
                    }else if (value instanceof JSONArray) {
                        JSONArray valueArray = (JSONArray)value;
                        ArrayList<String> collected = new ArrayList<>();
                        if (valueArray != null) {
                            for (int j = 0; j < valueArray.length(); ++j) {
                                String element = valueArray.getString(j);
                                collected.add(element);
                            }
                            // A list value is stored as a JSONArray of the elements' text.
                            newConfig.put(prefix + "/" + key, new JSONArray(collected));
                        } else {
                            newConfig.put(prefix + "/" + key, null);
                        }
                    }else if (!(value instanceof JSONObject)) {
                        if (value instanceof Boolean) {
                            newConfig.put(prefix + "/" + key, (boolean) value);
                        }else if (value instanceof Integer) {
                            newConfig.put(prefix + "/" + key, (int) value);
                        }else if (value instanceof String) {
                            newConfig.put(prefix + "/" + key, (String) value);
                        }else if (value instanceof String[]) {
                            String[] strings = (String[]) value;
                            JSONArray stringArray = new JSONArray();
                            for (int k = 0; k < strings.length; k++) {
                                String element = strings[k];
                                stringArray.put(element);
                            }
                            newConfig.put(prefix + "/" + key, stringArray.toString());
                        }else if ((value == null) || (value.toString().equalsIgnoreCase("null"))) {
                            newConfig.put(prefix + "/" + key, "null");
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    // Flattens the applied restrictions into originalConfig, keyed by slash-separated paths
    private static void flattenBundle(Bundle bundle, String prefix) {
        // One try covers the whole walk, so an exception stops flattening and leaves
        // originalConfig with only the paths written so far.
        try {
            Iterator<String> keys = bundle.keySet().iterator();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    flattenBundle((Bundle) value, prefix + "/" + key);
                }else if ((value instanceof Parcelable[])) {
                    // Bundle arrays mirror valueBundleArray in flattenJson: every element's keys
                    // go under the same prefix. An empty array is recorded as an empty JSONArray.
                    Parcelable[] parcelables = bundle.getParcelableArray(key);
                    if (parcelables != null) {
                        if (parcelables.length > 0) {
                            for (int i = 0; i < parcelables.length; i++) {
                                Bundle child = (Bundle) parcelables[i];
                                flattenBundle(child, prefix + "/" + key);
                            }
                        }else{
                            originalConfig.put(prefix + "/" + key, new JSONArray());
                        }
                    }else{
                        originalConfig.put(prefix + "/" + key, null);
                    }
                }else if ((value instanceof JSONArray)) {
                    JSONArray valueArray = (JSONArray) value;
                    originalConfig.put(prefix + "/" + key, valueArray);
                }else if ((value instanceof Boolean)) {
                    originalConfig.put(prefix + "/" + key, (boolean) value);
                }else if ((value instanceof Integer)) {
                    originalConfig.put(prefix + "/" + key, (int) value);
                }else if ((value instanceof String)) {
                    originalConfig.put(prefix + "/" + key, (String) value);
                }else if ((value instanceof String[])) {
                    // String arrays become JSONArrays so they can be compared with list values
                    // from flattenJson.
                    String[] strings = (String[]) value;
                    JSONArray stringArray = new JSONArray();
                    int count = strings.length;
                    for (int k = 0; k < count; k++) {
                        String element = strings[k];
                        stringArray.put(element);
                    }
                    originalConfig.put(prefix + "/" + key, stringArray);
                }else if ((value == null) || (value.toString().equalsIgnoreCase("null"))) {
                    // org.json's put with a null value removes the key, so a null restriction
                    // leaves no path here.
                    originalConfig.put(prefix + "/" + key, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
