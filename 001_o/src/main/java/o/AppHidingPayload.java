/*
 * Turns stored allow and block lists into Android device-policy calls that hide or unhide apps,
 * and keeps a cached inventory of installed apps in preferences. prepare reads the payload UUID
 * from the intent, parses three JSON lists from the "getPayloadPref" store and snapshots the
 * installed package names; apply must follow it, since it reads those fields. apply either falls
 * back to applyHiddenApps or splits packages into a hide list and a show list, applies both, then
 * broadcasts completion. saveInstalledApps rebuilds the inventory, updateInstalledApp patches it
 * for one package, and loadInstalledApps and applyHiddenApps read it back. Failures go out as
 * "payloadFail" broadcasts with payloadType 2 and a numeric errorType.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.app.usage.StorageStats;
import android.app.usage.StorageStatsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * prepare and apply share state only through these instance fields, so one instance carries one
 * payload from parsing to application, and apply needs prepare to have run first.
 */
public final class AppHidingPayload implements KioskSetting {
    /**
     * allowedPackages ends up as the set passed to setApplicationHidden(true) and hiddenPackages
     * as the set made visible. allowedApps entries are kept visible, blacklistedApps entries are
     * forced hidden, checkboxBlacklistedApps is read only when allowedApps is empty, and
     * safePackages is the installed-name snapshot from collectInstalledPackages.
     */
    private ArrayList<String> allowedPackages; private JSONArray allowedApps; private JSONArray blacklistedApps; private Integer payloadUuid; private ArrayList<String> hiddenPackages; private JSONArray safePackages; private JSONArray checkboxBlacklistedApps;
    @Override
    public final void prepare(Intent intent) {
        Timestamps.markActivity(System.currentTimeMillis());
        AgentState.refresh();
        final Context context = AgentContext.getContext();

        // The UUID defaults to -1 when the intent carries no "UUID" extra; apply echoes this value
        // back in its completion broadcast.
        payloadUuid = intent.getIntExtra("UUID", -1);

        String jsonstring = Prefs.getString(context, "getPayloadPref", "AllowedApps");
        String blacklisted = Prefs.getString(context, "getPayloadPref", "BlacklistedApps");
        String camBlacklisted = Prefs.getString(context, "getPayloadPref", "checkboxBlacklistedApps");
        // A missing or empty preference becomes "[]", so parsing yields an empty array instead of
        // throwing; apply picks its mode from whether these arrays are empty.
        if (jsonstring == null || jsonstring.equals(""))
            jsonstring = "[]";
        if (blacklisted == null || blacklisted.equals(""))
            blacklisted = "[]";
        if (camBlacklisted == null || camBlacklisted.equals(""))
            camBlacklisted = "[]";

        // All four assignments share one try, so if one parse fails, the fields after it keep
        // whatever they held before. A null field then makes apply fail with a
        // NullPointerException, which it reports as errorType 2.
        try {
            safePackages = collectInstalledPackages(context);
            allowedApps = new JSONArray(jsonstring);
            blacklistedApps = new JSONArray(blacklisted);
            checkboxBlacklistedApps = new JSONArray(camBlacklisted);
        }
        catch (final JSONException e) {
            // errorType 1 marks a parse failure in prepare. The exception is not rethrown, so
            // prepare returns normally after the broadcast.
            final Intent intent2 = new Intent(AgentContext.getContext(), (Class)PayloadApplicationReceiver.class);
            intent2.setAction("payloadFail");
            intent2.putExtra("payloadType", 2);
            intent2.putExtra("errorType", 1);
            intent2.putExtra("errorMessage", e.getMessage());
            context.sendBroadcast(intent2);
            e.printStackTrace();
        }
    }
    
    @Override
    public final void apply(final Context context) {
        Timestamps.markActivity(System.currentTimeMillis());
        AgentState.refresh();
        // Only the agent preference store and the payload store are read here. No device-policy
        // calls are made on this path.
        final boolean passwordNotCompliant = Prefs.getBoolean(context, "getPayloadPref", "passwordNotCompliant");
        final boolean deviceOwnerCleared = Prefs.getBoolean(context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet");
        final boolean emergencyMode = Prefs.getBoolean(context, "IxlabexAgentPrefs", "emergency_mode_is_active");
        // Emergency mode wins over both other flags and calls applyHiddenApps(true). Password
        // noncompliance alone calls applyHiddenApps(false). If the device-owner-cleared flag is
        // set and emergency mode is off, nothing is hidden or shown and only the completion
        // broadcast goes out.
        if (passwordNotCompliant || deviceOwnerCleared || emergencyMode) {
            if (emergencyMode) {
                applyHiddenApps(true);
            } else {
                if (passwordNotCompliant && !deviceOwnerCleared) {
                    applyHiddenApps(false);
                }
            }
        } else {
            try {
                String value;
                // The first entry equal to either camera package name is overwritten in place with
                // the device's own camera package, so later equality checks against installed
                // names can match. The break means only the first such entry is replaced.
                for (int i = 0; i < allowedApps.length(); i++) {
                    value = allowedApps.getString(i);
                    if (value.equals("com.google.android.GoogleCamera") || value.equals("eu.ixlabex.camera")) {
                        replaceCameraPackage(context, i, allowedApps);
                        break;
                    }
                }
                // Same in-place camera substitution for the block list, again only for its first
                // matching entry.
                for (int i = 0; i < blacklistedApps.length(); i++) {
                    value = blacklistedApps.getString(i);
                    if (value.equals("com.google.android.GoogleCamera") || value.equals("eu.ixlabex.camera")) {
                        replaceCameraPackage(context, i, blacklistedApps);
                        break;
                    }
                }
                // Both lists are rebuilt on every apply call, so results from an earlier call
                // never carry over.
                hiddenPackages = new ArrayList<>();
                allowedPackages = new ArrayList<>();
                int i;
                ArrayList<String> wifiBlocked;
                ArrayList<String> knownKeyboards;
                // Allowlist mode: every installed package starts on the hide side, and only the
                // listed ones, plus exempt packages and known keyboards, move to the visible side.
                if (allowedApps.length() > 0) {
                    // The exempt packages and the stored knownKeyboards list are moved to the
                    // visible side below even if they are not installed or not in the allowlist.
                    wifiBlocked = PackageUtils.getExemptPackages(context);
                    knownKeyboards = Prefs.getStringList(context, "IxlabexAgentPrefs", "knownKeyboards");
                    for (i = 0; i < safePackages.length(); i++) {
                        allowedPackages.add(safePackages.getString(i));
                    }
                    // Membership is checked against this copy, so removing from allowedPackages
                    // inside the loop cannot change what is compared. Example: installed [a, b, c]
                    // and AllowedApps [b, x] give hide [a, c] and show [b]; x is ignored because
                    // it is not installed.
                    List<String> allowedapps = new ArrayList<>();
                    allowedapps.addAll(allowedPackages);
                    for (i = 0; i < allowedApps.length(); i++) {
                        value = allowedApps.getString(i);
                        for (int j = 0; j < allowedapps.size(); j++) {
                            if (value.equals(allowedapps.get(j))) {
                                allowedPackages.remove(value);
                                hiddenPackages.add(value);
                            }
                        }
                    }
                    // ArrayList.remove(Object) drops only the first occurrence, and add runs
                    // unconditionally, so a package already on the visible side can appear there
                    // twice.
                    for (String s : wifiBlocked) {
                        allowedPackages.remove(s);
                        hiddenPackages.add(s);
                    }
                    for (String k : knownKeyboards) {
                        allowedPackages.remove(k);
                        hiddenPackages.add(k);
                    }
                    // Blocking can only act on packages already on the visible side, because
                    // values are matched against a copy of hiddenPackages. That copy includes
                    // exempt packages and keyboards, so a blocked exempt package is still hidden.
                    if (blacklistedApps.length() > 0) {
                        List<String> blacklistedapps = new ArrayList<>();
                        blacklistedapps.addAll(hiddenPackages);
                        for (i = 0; i < blacklistedApps.length(); i++) {
                            value = blacklistedApps.getString(i);
                            for (int j = 0; j < blacklistedapps.size(); j++) {
                                if (value.equals(blacklistedapps.get(j))) {
                                    hiddenPackages.remove(value);
                                    allowedPackages.add(value);
                                    // A blocked package that is also exempt is recorded in
                                    // knownKeyboards, which is persisted below and which
                                    // applyHiddenApps later leaves out of its hide loop.
                                    if (wifiBlocked.contains(value) && !knownKeyboards.contains(value)) {
                                        knownKeyboards.add(value);
                                    }
                                }
                            }
                        }
                    }
                    // Saves knownKeyboards back, including any entries added by the block pass
                    // above.
                    Prefs.putStringList(context, "IxlabexAgentPrefs", "knownKeyboards", knownKeyboards);
                } else {
                    // No-allowlist mode: every installed package starts visible, and the checkbox
                    // list and then the block list move their entries to the hide side.
                    for (i = 0; i < safePackages.length(); i++)
                        hiddenPackages.add(safePackages.getString(i));
                    if (checkboxBlacklistedApps.length() > 0) {
                        // Each pass matches against a snapshot taken just before it. The second
                        // snapshot no longer holds packages moved by the first pass, so a package
                        // present in both lists is moved once, not twice.
                        List<String> blacklistedApps2 = new ArrayList<>();
                        blacklistedApps2.addAll(hiddenPackages);
                        for (i = 0; i < checkboxBlacklistedApps.length(); i++) {
                            value = checkboxBlacklistedApps.getString(i);
                            for (int j = 0; j < blacklistedApps2.size(); j++) {
                                if (value.equals(blacklistedApps2.get(j))) {
                                    hiddenPackages.remove(value);
                                    allowedPackages.add(value);
                                }
                            }
                        }
                    }
                    if (blacklistedApps.length() > 0) {
                        List<String> blacklistedApps2 = new ArrayList<>();
                        blacklistedApps2.addAll(hiddenPackages);
                        for (i = 0; i < blacklistedApps.length(); i++) {
                            value = blacklistedApps.getString(i);
                            for (int j = 0; j < blacklistedApps2.size(); j++) {
                                if (value.equals(blacklistedApps2.get(j))) {
                                    hiddenPackages.remove(value);
                                    allowedPackages.add(value);
                                }
                            }
                        }
                    }
                }
                // Entries from the "safePackages" preference are added to the visible side without
                // being removed from the hide side. Because unhiding runs after hiding below,
                // these packages end up visible.
                JSONArray jsonarray = Prefs.getJsonArray(context, "getPayloadPref", "safePackages");
                if (jsonarray.length() > 0) {
                    for (i = 0; i < jsonarray.length(); i++) {
                        hiddenPackages.add(jsonarray.getString(i));
                    }
                }
                // The kiosk safe list is treated like the one above, with a null result read as
                // empty.
                JSONArray jsonarray2 = Prefs.getJsonArray(context, "getPayloadPref", "safePackagesKiosk");
                if (jsonarray2 == null)
                    jsonarray2 = new JSONArray();
                if (jsonarray2.length() > 0) {
                    for (i = 0; i < jsonarray2.length(); i++) {
                        hiddenPackages.add(jsonarray2.getString(i));
                    }
                }

                // Below API 23, only the first app-lock entry is taken off the hide side and added
                // to the visible side. From API 23 on, every entry is only taken off the hide
                // side, so its current hidden state is left as is. Any exception in this block is
                // swallowed.
                JSONArray appLock = Prefs.getJsonArray(context, "getPayloadPref", "appLockIdentifiers");
                if (appLock != null && appLock.length() > 0) {
                    try {
                        if (Build.VERSION.SDK_INT < 23) {
                            String appLockPackage = appLock.getString(0);
                            if (allowedPackages.contains(appLockPackage))
                                allowedPackages.remove(appLockPackage);
                            hiddenPackages.add(appLockPackage);
                        }
                        else {
                            for (i = 0; i < appLock.length(); i++) {
                                value = appLock.getString(i);
                                if (allowedPackages.contains(value))
                                    allowedPackages.remove(value);
                            }
                        }
                    }
                    catch (Exception ignored) {
                    }
                }

                // "device_policy" is the string value of Context.DEVICE_POLICY_SERVICE, and the
                // component names the admin receiver that the policy calls act for.
                final DevicePolicyManager devicePolicyManager = (DevicePolicyManager)context.getSystemService("device_policy");
                final ComponentName componentName = new ComponentName(context, (Class)IxlabexAgentDeviceAdminReceiver.class);
                // Without web filtering, every package returned for the MAIN action is unhidden
                // first. A package hidden by an earlier payload but not on the current hide list
                // therefore becomes visible again. With web filtering this reset is skipped.
                if (!Prefs.getBoolean(context, "getPayloadPref", "isWebFilter")) {
                    List<String> list = ActivityQuery.getPackagesForAction(AppContext.get(), "android.intent.action.MAIN");
                    Iterator<String> it = list.iterator();
                    while (it.hasNext()) {
                        devicePolicyManager.setApplicationHidden(componentName, it.next(), false);
                    }
                }

                // Packages in allowedPackages get hidden, packages in hiddenPackages are made visible
                List<String> allWifiAppPackages = PackageUtils.getProtectedPackages(context);
                // Packages returned by getProtectedPackages are never hidden by this loop,
                // whichever list they reach.
                for (int i2 = 0; i2 < allowedPackages.size(); i2++) {
                    String packName = allowedPackages.get(i2);
                    if (allWifiAppPackages.contains(packName))
                        continue;
                    devicePolicyManager.setApplicationHidden(componentName, packName, true);
                }

                // Unhiding runs after hiding, so a package present on both sides ends up visible.
                for (int i2 = 0; i2 < hiddenPackages.size(); i2++) {
                    devicePolicyManager.setApplicationHidden(componentName, hiddenPackages.get(i2), false);
                }

                // Web filtering overrides everything above: every MAIN-action package except the
                // one browser package is hidden, and that browser is then explicitly unhidden.
                // remove(Object) takes out only its first occurrence before the hide loop.
                if (Prefs.getBoolean(context, "getPayloadPref", "isWebFilter")) {
                    List<String> list2 = ActivityQuery.getPackagesForAction(AppContext.get(), "android.intent.action.MAIN");
                    list2.remove("com.android.chrome");
                    for (String packageName : list2) {
                        devicePolicyManager.setApplicationHidden(componentName, packageName, true);
                    }
                    devicePolicyManager.setApplicationHidden(componentName, "com.android.chrome", false);
                }
            }
            catch (final JSONException | NullPointerException e) {
                final Intent intent2 = new Intent(AgentContext.getContext(), (Class)PayloadApplicationReceiver.class);
                intent2.setAction("payloadFail");
                intent2.putExtra("payloadType", 2);
                intent2.putExtra("errorType", 2);
                intent2.putExtra("errorMessage", e.getMessage());
                context.sendBroadcast(intent2);
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            Timestamps.markActivity(System.currentTimeMillis());
            AgentState.refresh();
        }

        // The completion broadcast is sent on every path through apply, including the fallback
        // branches, the do-nothing branch and after a caught failure, carrying the UUID read in
        // prepare.
        Intent intent = new Intent(AgentContext.getContext(), PayloadApplicationReceiver.class);
        intent.setAction("finishPayloadAction");
        intent.putExtra("payloadUuid", this.payloadUuid);
        intent.putExtra("payloadType", 2);
        context.sendBroadcast(intent);
    }

    /**
     * Rebuilds the two inventory preferences: "installedApp", a JSON array of package names, and
     * "installedAppWithDetails", an array of objects with label, source path, versions, install
     * date, system and hidden flags and, when allowed, storage sizes.
     */
    public static void saveInstalledApps() {

        // list and filter always receive the same names. Checking them before adding keeps each
        // package once, even when it has several launcher activities.
        final List<String> list = new ArrayList<>();
        JSONArray jsonarray = new JSONArray();
        String identifier;
        String identifier1;
        final DevicePolicyManager devicePolicyManager = AgentContext.getDevicePolicyManager();
        final ComponentName componentName = AgentContext.getAdminComponent();
        final Context context = AppContext.get();
        final PackageManager packageManager = context.getPackageManager();
        List<String> filter = new ArrayList<>();
        // The stored main launcher, the default home package and the agent's own package are
        // always reported with isSystemApp true, whatever their flags say.
        identifier = Prefs.getString(AgentContext.getContext(), "SafeSharedPreferences", "mainLauncher");
        identifier1 = PackageUtils.getDefaultHomePackage(context);

        // StorageStatsManager exists only from API 26, so on older devices the manager stays null
        // and the size fields are never written.
        StorageStatsManager storageStatsManager = null;
        if (Build.VERSION.SDK_INT >= 26)
            storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);

        // In launcher-query mode, only packages with a MAIN/LAUNCHER activity are listed.
        // Otherwise the full list from PackageUtils.getInstalledPackages is used.
        if (PackageUtils.usesLauncherQuery(context)) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(intent, PackageManager.GET_UNINSTALLED_PACKAGES);
            for (ResolveInfo pkg : pkgAppsList) {
                final String s2 = pkg.activityInfo.packageName;
                if (!list.contains(s2) && !filter.contains(s2)) {
                    filter.add(s2);
                    list.add(s2);
                    final JSONObject jsonobject2 = new JSONObject();
                    try {
                        jsonobject2.put("Identifier", s2);
                        // Apostrophes in the label are replaced by spaces before storing.
                        jsonobject2.put("Name", packageManager.getApplicationLabel(pkg.activityInfo.applicationInfo).toString().replaceAll("'", " "));
                        jsonobject2.put("sourceDir", pkg.activityInfo.applicationInfo.sourceDir);
                        // Each field has its own try, so a missing value leaves just that key
                        // absent. If getPackageInfo itself fails, every key from shortVersion to
                        // isHidden is skipped, but the size fields are still attempted.
                        try {
                            final PackageInfo packageInfo = packageManager.getPackageInfo(s2, 0);
                            try {
                                jsonobject2.put("shortVersion", packageInfo.versionName);
                            }
                            catch (Exception ignored) {}
                            try {
                                jsonobject2.put("installDate", Timestamps.format(packageInfo.firstInstallTime));
                            }
                            catch (Exception ignored) {}
                            try {
                                // Before API 28 the int versionCode is widened to long; from API
                                // 28 getLongVersionCode is used. Either way the value is stored as
                                // a decimal string.
                                jsonobject2.put("version", Long.toString((Build.VERSION.SDK_INT < 28) ? ((long)packageInfo.versionCode) : packageInfo.getLongVersionCode()));
                            }
                            catch (Exception ignored) {}
                            try {
                                if (!s2.equalsIgnoreCase(identifier) && !s2.equalsIgnoreCase(identifier1) && !s2.equalsIgnoreCase("eu.ixlabex.mdmagentoem")) {
                                    // Bit 0x1 is ApplicationInfo.FLAG_SYSTEM, so any app installed
                                    // on the system image reports true.
                                    final boolean b = (packageInfo.applicationInfo.flags & 0x1) != 0x0;
                                    jsonobject2.put("isSystemApp", b);
                                }
                                else {
                                    jsonobject2.put("isSystemApp", true);
                                }
                            }
                            catch (Exception ignored) {
                            }
                            try {
                                final boolean applicationHidden = devicePolicyManager.isApplicationHidden(componentName, s2);
                                jsonobject2.put("isHidden", applicationHidden);
                            }
                            catch (Exception ignored) {}
                        }
                        catch (Exception ignored) {}

                        // Size fields are added only on API 26+, when UsageAccess.isGranted
                        // returns true and the manager was obtained.
                        if (Build.VERSION.SDK_INT >= 26 && UsageAccess.isGranted() && storageStatsManager != null) {
                            try {
                                StorageStats storageStats = storageStatsManager.queryStatsForUid(pkg.activityInfo.applicationInfo.storageUuid, pkg.activityInfo.applicationInfo.uid);
                                jsonobject2.put("sizeApk", storageStats.getAppBytes());
                                jsonobject2.put("sizeData", storageStats.getDataBytes());
                                jsonobject2.put("sizeCache", storageStats.getCacheBytes());
                            }
                            catch (Exception ignored) {}
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The object is appended even when an exception left it partly filled, so
                    // detail entries can lack keys.
                    jsonarray.put((Object)jsonobject2);
                }
            }
        }
        else {
            List<PackageInfo> packages = PackageUtils.getInstalledPackages(context);
            for (final PackageInfo packageInf : packages) {
                final String pkgName = packageInf.packageName;
                // A package name already recorded is skipped.
                if (list.contains(pkgName) || list.contains(pkgName))
                    continue;

                filter.add(pkgName);
                list.add(pkgName);
                JSONObject jsonObject = new JSONObject();
                try {
                    // getApplicationInfo throws NameNotFoundException for an unknown package,
                    // which is caught below. The name is already in list, so "installedApp" can
                    // hold names that have no detail entry.
                    ApplicationInfo appInfo = packageManager.getApplicationInfo(pkgName, 0);
                    // Placeholder branch: label and source path become "unknown", the system flag
                    // comes from the PackageInfo's own ApplicationInfo, and no size fields are
                    // written.
                    if (appInfo == null) {
                        jsonObject.put("Identifier", pkgName);
                        jsonObject.put("Name", "unknown");
                        jsonObject.put("sourceDir", "unknown");
                        jsonObject.put("shortVersion", packageInf.versionName);
                        jsonObject.put("installDate", Timestamps.format(packageInf.firstInstallTime));
                        final long longVerCode = (Build.VERSION.SDK_INT < 28) ? ((long)packageInf.versionCode) : packageInf.getLongVersionCode();
                        jsonObject.put("version", Long.toString(longVerCode));
                        if (!pkgName.equalsIgnoreCase(identifier) && !pkgName.equalsIgnoreCase(identifier1) && !pkgName.equalsIgnoreCase("eu.ixlabex.mdmagentoem")) {
                            boolean sysApp = (packageInf.applicationInfo.flags & 0x1) != 0x0;
                            jsonObject.put("isSystemApp", sysApp);
                        }
                        else {
                            jsonObject.put("isSystemApp", true);
                        }
                        try {
                            final boolean applicationHidden = devicePolicyManager.isApplicationHidden(componentName, pkgName);
                            jsonObject.put("isHidden", applicationHidden);
                        }
                        catch (Exception ignored) {}
                    }
                    else {
                        jsonObject.put("Identifier", pkgName);
                        // Unlike the launcher branch, the label is stored without the apostrophe
                        // replacement.
                        jsonObject.put("Name", packageManager.getApplicationLabel(appInfo));
                        jsonObject.put("sourceDir", appInfo.sourceDir);
                        jsonObject.put("shortVersion", packageInf.versionName);
                        jsonObject.put("installDate", Timestamps.format(packageInf.firstInstallTime));
                        jsonObject.put("version", Long.toString((Build.VERSION.SDK_INT < 28) ? ((long)packageInf.versionCode) : packageInf.getLongVersionCode()));
                        if (!pkgName.equalsIgnoreCase(identifier) && !pkgName.equalsIgnoreCase(identifier1) && !pkgName.equalsIgnoreCase("eu.ixlabex.mdmagentoem")) {
                            boolean sysApp = (appInfo.flags & 0x1) != 0x0;
                            jsonObject.put("isSystemApp", sysApp);
                        }
                        else {
                            jsonObject.put("isSystemApp", true);
                        }
                        try {
                            final boolean applicationHidden = devicePolicyManager.isApplicationHidden(componentName, pkgName);
                            jsonObject.put("isHidden", applicationHidden);
                        }
                        catch (Exception ignored) {}
                        if (Build.VERSION.SDK_INT >= 26 && UsageAccess.isGranted() && storageStatsManager != null) {
                            try {
                                StorageStats storageStats = storageStatsManager.queryStatsForUid(appInfo.storageUuid, appInfo.uid);
                                jsonObject.put("sizeApk", storageStats.getAppBytes());
                                jsonObject.put("sizeData", storageStats.getDataBytes());
                                jsonObject.put("sizeCache", storageStats.getCacheBytes());
                            }
                            catch (Exception ignored) {}
                        }
                    }
                }
                catch (PackageManager.NameNotFoundException | JSONException nameex) {
                    nameex.printStackTrace();
                    continue;
                }
                jsonarray.put(jsonObject);
            }
        }

        // The name array is written from list, so it includes packages whose details failed.
        Prefs.putString(context,"IxlabexAgentPrefs", "installedApp", new JSONArray(list).toString());
        Prefs.putString(context,"IxlabexAgentPrefs", "installedAppWithDetails", jsonarray.toString());

        // The camera package is stored only when one resolves; when none does, any earlier stored
        // value stays.
        String camera = findCameraPackage(context);
        if (camera != null) {
            Prefs.putString(context, "IxlabexAgentPrefs", "deviceCameraPackage", camera);
        }
    }


    /**
     * Patches both inventory preferences for one package. When appAdded is false, the first
     * matching entry is removed from each; when true, a detail object is built and both arrays are
     * appended to. Both results are written back at the end.
     */
    public static void updateInstalledApp(final String packageName, final boolean appAdded) {
        try {
            final Context context = AppContext.get();
            // loadInstalledApps returns a freshly parsed array, so edits here touch the stored
            // value only through the save below.
            final JSONArray jsonarray = loadInstalledApps();
            final String rawstring = Prefs.getString(context, "IxlabexAgentPrefs", "installedAppWithDetails");
            JSONArray jsonarray2 = new JSONArray();
            // An empty stored string means no detail entries yet, so an empty array is used.
            if (!rawstring.isEmpty()) {
                jsonarray2 = new JSONArray(rawstring);
            }
            final DevicePolicyManager devicePolicyManager = AgentContext.getDevicePolicyManager();
            final ComponentName componentName = AgentContext.getAdminComponent();
            final PackageManager packageManager = context.getPackageManager();
            // Only apps with a launch intent stay in installedAppsList, so a newly added package
            // without one never gets an entry.
            List<ApplicationInfo> installedApplications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
            final List<ApplicationInfo> installedAppsList = new ArrayList<>(installedApplications);
            for (final ApplicationInfo packageInfo : installedApplications) {
                if ((packageManager.getLaunchIntentForPackage(packageInfo.packageName)) == null) {
                    installedAppsList.remove(packageInfo);
                }
            }
            // Identifiers already present in the detail array decide whether an add is needed;
            // entries without an Identifier are skipped.
            final List<String> prefsList = new ArrayList<>();
            for (int i = 0; i < jsonarray2.length(); ++i) {
                try {
                    final JSONObject jsonObject = jsonarray2.getJSONObject(i);
                    if (jsonObject.has("Identifier")) {
                        prefsList.add(jsonObject.getString("Identifier"));
                    }
                }
                catch (Exception ignored) {}
            }
            // Each array loses only its first match because of the break, so duplicate entries
            // beyond the first remain.
            if (!appAdded) {
                for (int i = 0; i < jsonarray.length(); ++i) {
                    if (packageName.equals(jsonarray.getString(i))) {
                        jsonarray.remove(i);
                        break;
                    }
                }
                for (int i = 0; i < jsonarray2.length(); ++i) {
                    final JSONObject jsonObject2 = jsonarray2.getJSONObject(i);
                    // get throws JSONException when an entry lacks "Identifier". That is caught
                    // below as errorType 5, and neither preference is saved.
                    if (jsonObject2.get("Identifier").equals(packageName)) {
                        jsonarray2.remove(i);
                        break;
                    }
                }
            }
            else {
                if (InstallLog.isEnabled())
                    InstallLog.log(packageName);
                final String mainLauncher = Prefs.getString(AgentContext.getContext(), "SafeSharedPreferences", "mainLauncher");
                final String wifiWorkaround = PackageUtils.getDefaultHomePackage(context);
                // The add runs only when the detail array lacks the package. The name array is not
                // checked, so the name is appended even if "installedApp" already held it.
                if (!prefsList.contains(packageName)) {
                    StorageStatsManager storageStatsManager = null;
                    if (Build.VERSION.SDK_INT >= 26)
                        storageStatsManager = (StorageStatsManager) context.getSystemService(Context.STORAGE_STATS_SERVICE);
                    for (final ApplicationInfo appInfo : installedAppsList) {
                        if (!packageName.equals(appInfo.packageName)) {
                            continue;
                        }
                        final JSONObject jsonObject3 = new JSONObject();
                        jsonObject3.put("Identifier", appInfo.packageName);
                        jsonObject3.put("Name", packageManager.getApplicationLabel(appInfo).toString().replaceAll("'", " "));
                        jsonObject3.put("sourceDir", appInfo.sourceDir);
                        // One try covers every PackageInfo-based field, so a failure leaves all of
                        // them absent but the object is still stored.
                        try {
                            final PackageInfo packageInfo2 = packageManager.getPackageInfo(appInfo.packageName, 0);
                            jsonObject3.put("shortVersion", packageInfo2.versionName);
                            jsonObject3.put("installDate", Timestamps.format(packageInfo2.firstInstallTime));
                            final long longVerCode = (Build.VERSION.SDK_INT < 28) ? ((long)packageInfo2.versionCode) : packageInfo2.getLongVersionCode();
                            jsonObject3.put("version", Long.toString(longVerCode));
                            if (!packageName.equalsIgnoreCase(mainLauncher) && !packageName.equalsIgnoreCase(wifiWorkaround) && !packageName.equalsIgnoreCase("eu.ixlabex.mdmagentoem")) {
                                final boolean sysApp = (appInfo.flags & 0x1) != 0x0;
                                jsonObject3.put("isSystemApp", sysApp);
                            }
                            else {
                                jsonObject3.put("isSystemApp", true);
                            }
                            final boolean applicationHidden = devicePolicyManager.isApplicationHidden(componentName, packageName);
                            jsonObject3.put("isHidden", applicationHidden);
                        }
                        catch (Exception ignored) {}
                        // The object is appended before the size fields are put. The array holds
                        // the same object, so those later puts still appear in the saved JSON.
                        jsonarray2.put(jsonObject3);
                        jsonarray.put(packageName);
                        if (Build.VERSION.SDK_INT >= 26 && UsageAccess.isGranted() && storageStatsManager != null) {
                            try {
                                StorageStats storageStats = storageStatsManager.queryStatsForUid(appInfo.storageUuid, appInfo.uid);
                                jsonObject3.put("sizeApk", storageStats.getAppBytes());
                                jsonObject3.put("sizeData", storageStats.getDataBytes());
                                jsonObject3.put("sizeCache", storageStats.getCacheBytes());
                            }
                            catch (Exception ignored) {}
                        }
                        // Only the first matching application is added
                        break;
                    }
                }
            }
            // Both preferences are saved only when no JSONException escaped the block above.
            Prefs.putString(context, "IxlabexAgentPrefs", "installedApp", jsonarray.toString());
            Prefs.putString(context,"IxlabexAgentPrefs", "installedAppWithDetails", jsonarray2.toString());
        }
        catch (final JSONException ex3) {
            final Intent intent = new Intent(AgentContext.getContext(), (Class)PayloadApplicationReceiver.class);
            intent.setAction("payloadFail");
            intent.putExtra("payloadType", 2);
            intent.putExtra("errorType", 5);
            intent.putExtra("errorMessage", ex3.getMessage());
            AgentContext.getContext().sendBroadcast(intent);
            ex3.printStackTrace();
        }
    }

    /**
     * Returns the cached name array, or an empty array when the preference is empty or fails to
     * parse; a parse failure is also broadcast as errorType 6.
     */
    public static JSONArray loadInstalledApps() {
        JSONArray jsonarray = new JSONArray();
        final String rawstring = Prefs.getString(AppContext.get(), "IxlabexAgentPrefs", "installedApp");
        try {
            if (!rawstring.isEmpty()) {
                jsonarray = new JSONArray(rawstring);
            }
        }
        catch (final JSONException ex) {
            final Intent intent = new Intent(AgentContext.getContext(), (Class)PayloadApplicationReceiver.class);
            intent.setAction("payloadFail");
            intent.putExtra("payloadType", 2);
            intent.putExtra("errorType", 6);
            intent.putExtra("errorMessage", ex.getMessage());
            AgentContext.getContext().sendBroadcast(intent);
            ex.printStackTrace();
        }
        return jsonarray;
    }

    /**
     * Returns installed package names with duplicates removed, in first-seen order. Compact mode,
     * chosen if either PackageUtils check is true, lists only packages with a MAIN/LAUNCHER
     * activity. Example: two launcher activities from package p and one from q give ["p", "q"].
     */
    public static JSONArray collectInstalledPackages(final Context context) {
        final List<String> packList = new ArrayList<>();

        boolean compactMode = PackageUtils.usesLauncherQuery(context) || PackageUtils.usesLauncherQueryForPackageList(context);
        if (compactMode) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities( intent, PackageManager.GET_UNINSTALLED_PACKAGES);
            for (ResolveInfo pkg : pkgAppsList) {
                try {
                    if (!packList.contains(pkg.activityInfo.packageName)) {
                        packList.add(pkg.activityInfo.packageName);
                    }
                }
                catch (Exception ignored) {}
            }
        }
        else {
            List<PackageInfo> packages = PackageUtils.getInstalledPackages(context);
            for (PackageInfo packageInf : packages) {
                try {
                    if (!packList.contains(packageInf.packageName)) {
                        packList.add(packageInf.packageName);
                    }
                }
                catch (Exception ignored) {}
            }
        }

        return new JSONArray(packList);
    }

    /**
     * Runs only while the device-owner-cleared flag is unset and AgentState reports device owner.
     * It hides cached packages and never unhides any, so packages installed after the last
     * inventory update are left alone.
     */
    public static void applyHiddenApps(final boolean deviceInEmergencyMode) {
        if (!Prefs.getBoolean(AgentContext.getContext(), "IxlabexAgentPrefs", "clearDeviceOwnerIsSet") && AgentState.isDeviceOwner(AgentContext.getContext())) {
            final Context context = AppContext.get();
            final JSONArray installedApps = loadInstalledApps();
            List<String> list = PackageUtils.getProtectedPackages(context);
            JSONArray appLock = Prefs.getJsonArray(context, "getPayloadPref", "appLockIdentifiers");
            try {
                if (appLock != null && appLock.length() > 0) {
                    String appLockPackage = appLock.getString(0);
                    // Below API 23, only the first app-lock package is kept out of the hide list.
                    // From API 23 on, every app-lock package is kept out.
                    if (Build.VERSION.SDK_INT < 23) {
                        // Only the first app-lock entry is compared here, matching
                        // case-insensitively.
                        for (int i = 0;i < installedApps.length();i++) {
                            String packagename = installedApps.getString(i);
                            if (packagename.equalsIgnoreCase(appLockPackage))
                                installedApps.remove(i);
                        }
                    }
                    else {
                        // Iterating from the end keeps the indices of unvisited entries valid when
                        // one is removed.
                        for (int i = installedApps.length() - 1;i >= 0;i--) {
                            String packagename = installedApps.getString(i);
                            for (int j = 0;j < appLock.length();j++) {
                                if (packagename.equalsIgnoreCase(appLock.getString(j)))
                                    installedApps.remove(i);
                            }
                        }
                    }
                }
            }
            catch (Exception ignored) {
            }
            // Exempt packages are taken out of the hide list.
            List<String> exempted = PackageUtils.getExemptPackages(context);
            try {
                for (int i = installedApps.length() - 1; i >= 0; i--) {
                    String packagename = installedApps.getString(i);
                    if (exempted.contains(packagename))
                        installedApps.remove(i);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            // Packages in the stored knownKeyboards list, including blocked exempt ones recorded
            // by apply, are also taken out.
            exempted = Prefs.getStringList(context, "IxlabexAgentPrefs", "knownKeyboards");
            try {
                for (int i = installedApps.length() - 1; i >= 0; i--) {
                    String packagename = installedApps.getString(i);
                    if (exempted.contains(packagename))
                        installedApps.remove(i);
                }
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }

            // The same admin component as in apply, so the same policy owner performs the hiding.
            final DevicePolicyManager devicePolicyManager = (DevicePolicyManager)context.getSystemService("device_policy");
            final ComponentName componentName = new ComponentName(context, (Class)IxlabexAgentDeviceAdminReceiver.class);
            for (int i = 0; i < installedApps.length(); ++i) {
                try {
                    final String s = installedApps.getString(i);
                    // The dialer package is left visible only in emergency mode; otherwise it is
                    // hidden like any other entry.
                    if (s.equalsIgnoreCase("com.google.android.dialer") && deviceInEmergencyMode) {
                        continue;
                    }
                    // The store package is never hidden by this method.
                    if (s.equalsIgnoreCase("com.android.vending")) {
                        continue;
                    }
                    // Packages from getProtectedPackages are skipped, as in apply's hide loop.
                    if (!list.contains(s)) {
                        devicePolicyManager.setApplicationHidden(componentName, s, true);
                    }
                }
                catch (JSONException ex2) {
                    ex2.printStackTrace();
                }
                catch (NullPointerException ex3) {
                    ex3.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the package of the first activity resolving IMAGE_CAPTURE in the order
     * queryIntentActivities gives, or null when none resolves.
     */
    public static String findCameraPackage(Context context) {
        String packagePath = null;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        List<ResolveInfo> returnedActivities = context.getPackageManager().queryIntentActivities(intent, 0);
        if (!returnedActivities.isEmpty()) {
            ResolveInfo firstPkg = returnedActivities.get(0);
            packagePath = firstPkg.activityInfo.packageName;
        }
        return packagePath;
    }

    // Replaces the entry at index n with the device's own camera package
    private static void replaceCameraPackage(final Context context, final int n, final JSONArray jsonArray) {
        // The cached camera package is used when non-empty. Otherwise the first IMAGE_CAPTURE
        // handler is resolved and cached. If nothing resolves, the entry at n is left unchanged,
        // and a JSON failure is broadcast as errorType 8.
        try {
            final String rawstring3 = Prefs.getString(context, "IxlabexAgentPrefs", "deviceCameraPackage");
            if (!rawstring3.isEmpty()) {
                jsonArray.put(n, rawstring3);
                return;
            }
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            List<ResolveInfo> returnedActivities = context.getPackageManager().queryIntentActivities(intent, 0);
            if (!returnedActivities.isEmpty()) {
                ResolveInfo firstPkg = returnedActivities.get(0);
                String packagePath = firstPkg.activityInfo.packageName;
                Prefs.putString(context, "IxlabexAgentPrefs", "deviceCameraPackage", packagePath);
                jsonArray.put(n, packagePath);
            }
        }
        catch (final JSONException e) {
            final Intent intent2 = new Intent(AgentContext.getContext(), (Class)PayloadApplicationReceiver.class);
            intent2.setAction("payloadFail");
            intent2.putExtra("payloadType", 2);
            intent2.putExtra("errorType", 8);
            intent2.putExtra("errorMessage", e.getMessage());
            context.sendBroadcast(intent2);
            e.printStackTrace();
        }
    }
}
