/*
 * Runs a device-owner kiosk screen. Each resume reads the kiosk settings from PrefsStore and
 * compares them with what was last applied, then applyKioskMode does one of two things. With no
 * kiosk apps configured, it tears kiosk mode down, disables this activity and opens MainActivity.
 * Otherwise it builds the lock-task allow list, applies user restrictions and lock-task features,
 * makes this activity the persistent home and may launch the top installed kiosk app. The
 * allowedPackages list is shared with AppListAdapter, which shows those apps and launches the one
 * tapped; firstRun, set in onCreate and cleared only once a kiosk app is resolved, makes the first
 * resume always apply.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import common.AgentUtils;
import common.AppContextProvider;
import internal.MainActivity;
import common.PackageUtils;
import common.PrefsStore;

import org.json.JSONArray;

public class KioskModeActivity extends Activity {
    /**
     * Backing list of appAdapter: kiosk apps in configured order, then this package.
     * applyKioskMode clears and refills this same instance, so the adapter bound in onCreate stays
     * valid and only needs notifyDataSetChanged.
     */
    private ArrayList<String> allowedPackages;

    private DevicePolicyManager devicePolicyManager;
    private ComponentName adminComponent;
    private AppListAdapter appAdapter;
    private PackageManager packageManager;

    /**
     * Filled in onResume from AgentUtils.getKioskAppList for change detection, then replaced in
     * applyKioskMode by the CosuAppPrefs array; index 0 is treated as the default or
     * highest-priority app in both places.
     */
    private JSONArray kioskApps;
    private boolean firstRun = true;
    /**
     * Inverse of the kioskModeVolumeEnabled payload flag, refreshed on every resume and read by
     * applyLockTaskConfig to add or clear the volume restriction.
     */
    private boolean volumeRestricted = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Substitutes an empty Bundle so super.onCreate always receives a non-null one.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        super.onCreate(savedInstanceState);
        AgentUtils.markStep();

        firstRun = true;

        setContentView(R.layout.kiosk_main);

        // The admin component is taken from the application context and is passed to every
        // DevicePolicyManager call in this class.
        adminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(AppContextProvider.getAppContext());
        devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        packageManager = getPackageManager();

        allowedPackages = new ArrayList<String>();

        // The adapter starts bound to an empty list; rows appear only after the first
        // applyKioskMode fills allowedPackages.
        appAdapter = new AppListAdapter(AppContextProvider.getAppContext(), allowedPackages);
        ListView listView = (ListView) this.findViewById(R.id.app_list);
        listView.setAdapter(appAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(final AdapterView<?> arg0,
                                    final View arg1,
                                    final int arg2,
                                    final long arg3) {
                // Any exception from the launch is discarded, for example when a listed package
                // has no launch intent, so a tap never takes down the kiosk screen.
                try {
                    appAdapter.onItemClick(arg0, arg1, arg2, arg3);
                } catch (final Exception e) {
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        devicePolicyManager.isLockTaskPermitted(this.getPackageName());
        AgentUtils.markStep();

        // Check if this activity is in Kiosk mode, and start it if not
        if (!isKioskLocked() && Build.VERSION.SDK_INT < 23) {
            // Reached only below API 23 and only when the task is not already locked;
            // startLockTask acts on this activity's task.
            startLockTask();
        }
    }

    /**
     * Below API 23 it uses isInLockTaskMode; from 23 any state other than LOCK_TASK_MODE_NONE
     * counts as locked, so user screen pinning and a device-owner lock both return true.
     */
    private boolean isKioskLocked() {
        ActivityManager mActivityManager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT < 23) {
            if (mActivityManager.isInLockTaskMode()) {
                AgentUtils.markStep();
                return true;
            } else {
                AgentUtils.markStep();
                return false;
            }
        } else {
            int lockTaskState = mActivityManager.getLockTaskModeState();
            if (lockTaskState == ActivityManager.LOCK_TASK_MODE_NONE) {
                AgentUtils.markStep();
                return false;
            } else if (lockTaskState == ActivityManager.LOCK_TASK_MODE_PINNED) {
                AgentUtils.markStep();
                return true;
            } else {
                AgentUtils.markStep();
                return true;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        kioskApps = AgentUtils.getKioskAppList(AppContextProvider.getAppContext());

        // Bitmask of lock-task features requested by the payload; compared below with what is
        // currently in force and written out by applyLockTaskConfig.
        int kioskFlags = PrefsStore.getInt(AppContextProvider.getAppContext(), "getPayloadPref", "kioskModeFlags");
        volumeRestricted = !PrefsStore.getBoolean(AppContextProvider.getAppContext(), "getPayloadPref", "kioskModeVolumeEnabled");

        boolean forceOpening = false;
        boolean kioskAppsChanged = false;
        boolean kioskModestusChanged = false;

        // From API 28 the live features are queried, and any difference marks the status as
        // changed, for example live 0 against requested 1.
        if (Build.VERSION.SDK_INT >= 28) {
            long enabledPolicyFlags = devicePolicyManager.getLockTaskFeatures(adminComponent);
            if (enabledPolicyFlags != kioskFlags) {
                AgentUtils.markStep();
                kioskModestusChanged = true;
            }
        } else if (Build.VERSION.SDK_INT > 23) {
            // On API 24 to 27 there is no query, so the flags last saved by applyLockTaskConfig
            // are compared, and only bits 0x1 and 0x20: saved 0x21 against requested 0x01 differs
            // in 0x20, so status changed. On API 23 neither branch runs and the status stays
            // unchanged.
            int enabledFlags = PrefsStore.getInt(AppContextProvider.getAppContext(), "IxlabexAgentPrefs", "lastAppliedKioskModeFlags");
            boolean enabledStatus = ((enabledFlags & 1) != (kioskFlags & 1));

            boolean enabledNotificationStatus = ((enabledFlags & 0x20) != (kioskFlags & 0x20));
            kioskModestusChanged = (enabledStatus || enabledNotificationStatus);
        }

        // if kioskApps is null it means it has not been set or not enabled
        // so skip code related to apps changes
        boolean appsDefined = false;
        if (kioskApps != null && kioskApps.length() > 0) {
            appsDefined = true;
            try {
                String newKioskApp = kioskApps.getString(0);
                String currentKioskApp = null;
                String[] lockPkgs = null;

                // From API 26 the live lock-task list is read; an empty list makes the index
                // access throw, which the outer catch turns into kioskAppsChanged.
                if (Build.VERSION.SDK_INT >= 26) {
                    // checking lock task packages is supported since Oreo
                    lockPkgs = devicePolicyManager.getLockTaskPackages(adminComponent);
                    currentKioskApp = lockPkgs[0];
                } else {
                    // check in preferences
                    ArrayList<String> apps = PrefsStore.getStringList(AppContextProvider.getAppContext(), "getPayloadPref", "lastAppliedKioskModeApps");
                    // Below API 26 the first entry of the last saved list stands in for the
                    // current app, and only from API 23; below 23 currentKioskApp stays null, so
                    // the apps always count as changed. A missing saved list throws and also
                    // counts as changed.
                    if (Build.VERSION.SDK_INT >= 23) {
                        currentKioskApp = apps.toArray(new String[0])[0];
                    }
                }

                // Only the first packages are compared, case-insensitively. The saved whitelist
                // starts with the first installed kiosk app, so a reordering or a different top
                // app is detected, but changes further down the list are not.
                if (currentKioskApp != null && newKioskApp != null && currentKioskApp.equalsIgnoreCase(newKioskApp)) {
                    // we only check first package
                } else {
                    kioskAppsChanged = true;
                }

                if (lockPkgs != null) {
                    // compare the last applied apps with the current lock task packages
                    try {
                        List<String> allowedPackages = PrefsStore.getStringList(AppContextProvider.getAppContext(), "getPayloadPref", "lastAppliedKioskModeApps");
                        ArrayList<String> currentApps = new ArrayList<String>(Arrays.asList(lockPkgs));

                        if (allowedPackages != null) {
                            for (String pkg : allowedPackages) {
                                if (!currentApps.contains(pkg)) {
                                    break;
                                } else {
                                    currentApps.remove(pkg);
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Exception ex) {
                // Any JSON or array failure while comparing is treated as a change, so
                // applyKioskMode will open the app.
                kioskAppsChanged = true;
            }
        }

        // A forced open from the payload is honoured only when relaunchedKiosk is set or on the
        // first resume; otherwise the app is opened only if the kiosk apps changed. Example:
        // forceOpeningApp true, not relaunched, not first run, same first app gives false.
        forceOpening = PrefsStore.getBoolean(AppContextProvider.getAppContext(), "getPayloadPref", "forceOpeningApp");
        boolean relaunched = PrefsStore.getBoolean(this, "IxlabexAgentPrefs", "relaunchedKiosk");
        // when first running as second app we must force to start the client app
        if (forceOpening && (relaunched || firstRun)) {
            forceOpening = true;
        } else {
            forceOpening = kioskAppsChanged;
        }

        // relaunchedKiosk is one-shot: it is cleared here so later resumes do not keep forcing the
        // app open.
        PrefsStore.setBoolean(this, "IxlabexAgentPrefs", "relaunchedKiosk", false);

        // Early exits are considered only when already locked and past the first run; with no
        // kiosk apps defined, the config is applied right away, which tears kiosk mode down if
        // CosuAppPrefs is also empty.
        if (isKioskLocked() && !firstRun) {
            // no kiosk apps defined: apply right away
            if (isKioskLocked() && !appsDefined) {
                applyKioskMode(forceOpening);
                return;
            }
            // nothing changed, so there is nothing to apply on resume
            if (!kioskModestusChanged && !forceOpening && !appsDefined) {
                return;
            }
        }

        // Reached on the first resume, when the task is not locked, or when apps are defined;
        // forceOpening only controls whether the kiosk app is brought to the front.
        applyKioskMode(forceOpening);
    }

    /**
     * Either clears kiosk mode and hands over to MainActivity, or fills allowedPackages, applies
     * the lock-task config and optionally launches the top app. The rebootCheck and empty-list
     * paths return early, and exceptions other than ActivityNotFoundException and
     * NullPointerException propagate to the caller.
     */
    private void applyKioskMode(boolean forceOpening) {
        try {
            // The app list is reread from CosuAppPrefs here, so the list applied can differ from
            // the one onResume used for change detection.
            kioskApps = PrefsStore.getJsonArray(AppContextProvider.getAppContext(), "getPayloadPref", "CosuAppPrefs");
            boolean rebootCheck = PrefsStore.getBoolean(this, "IxlabexAgentPrefs", "rebootCheck");
            // rebootCheck is cleared before restarting so the fresh instance does not restart
            // again; the new instance goes through onCreate with firstRun true.
            if (rebootCheck) {
                PrefsStore.setBoolean(this, "IxlabexAgentPrefs", "rebootCheck", false);
                finish();
                startActivity(new Intent(KioskModeActivity.this, KioskModeActivity.class));
                return;
            }
            if (kioskApps == null || kioskApps.length() <= 0) {
                // Restrictions and the allow list are cleared before leaving lock task. The
                // component is then disabled with DONT_KILL_APP so this process survives to start
                // MainActivity, and the disabled activity can no longer be launched by intents.
                clearKioskRestrictions();
                stopLockTask();
                // if we don't have to run kiosk mode let's disable this activity
                getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(),
                                KioskModeActivity.class.getName()),
                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);

                finish();
                // And launch the main activity
                Intent openIxlabex = new Intent(KioskModeActivity.this, MainActivity.class);
                startActivity(openIxlabex);
                return;
            }
        } catch (final ActivityNotFoundException | NullPointerException e) {
            // activity not found and nullpointer would break the app
            e.printStackTrace();
            return;
        }

        try {
            // isFirst stays true until an installed app is found, so !isFirst later means at least
            // one configured kiosk app is installed.
            boolean anyNotInstalled = false;
            boolean isKioskAppInstalled = false;
            boolean isFirst = true;
            String defaultPackage = "";
            String highestPriorityPackage = null;

            try {
                defaultPackage = kioskApps.getString(0);
            } catch (Exception ex) {}

            allowedPackages.clear();

            // Below API 23 only the first configured app is considered, and it is added only if
            // installed.
            if (Build.VERSION.SDK_INT < 23) {
                isKioskAppInstalled = PackageUtils.isPackageInstalled(this.getPackageManager(), defaultPackage);
                if (isKioskAppInstalled) {
                    allowedPackages.add(defaultPackage);
                }
                else {
                    Toast.makeText(AppContextProvider.getAppContext(), R.string.appNotInstalledOnDevice, Toast.LENGTH_LONG).show();
                }
            } else {
                // Array order is priority order. Example: [a not installed, b, c] gives
                // highestPriorityPackage b, allowedPackages [b, c] and one toast for the missing
                // app.
                for (int i=0; i<kioskApps.length(); i++) {
                    try {
                        String kioskProp = kioskApps.getString(i);
                        if (!PackageUtils.isPackageInstalled(this.getPackageManager(), kioskProp)) {
                            anyNotInstalled = true;
                        }
                        else {
                            if (isFirst) {
                                highestPriorityPackage = kioskProp;
                                isFirst = false;
                            }

                            try {
                                allowedPackages.add(kioskProp);
                            } catch (Exception ex) {}
                        }
                    } catch (Exception ex) {}
                }

                if (anyNotInstalled) {
                    Toast.makeText(AppContextProvider.getAppContext(), R.string.appNotInstalledOnDevice, Toast.LENGTH_LONG).show();
                }
            }
        
            // Also allow self.
            allowedPackages.add(this.getPackageName());
            // Must run after allowedPackages is filled, since it copies that list into the
            // lock-task whitelist; its boolean result is not used here.
            applyLockTaskConfig();
            appAdapter.notifyDataSetChanged();

            // Launch app
            if ((Build.VERSION.SDK_INT < 23 && isKioskAppInstalled) ||
                    (Build.VERSION.SDK_INT >= 23 && !isFirst)) {
                // From API 23 the first installed app is launched; below 23, defaultPackage, which
                // passed the install check above.
                String packageToRun = (Build.VERSION.SDK_INT >= 23) ? highestPriorityPackage : defaultPackage;
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage(packageToRun);
                // firstRun is cleared only here, so while no configured app is installed every
                // resume keeps behaving as a first run and reapplies.
                firstRun = false;
                // Without forceOpening, the kiosk home list stays on screen and the user picks an
                // app.
                if (launchIntent != null && forceOpening) {
                    startActivity(launchIntent);
                }
            }

            if (devicePolicyManager.isLockTaskPermitted(this.getPackageName())) {
                AgentUtils.markStep();

            } else {
                AgentUtils.markStep();
            }
        } catch (final ActivityNotFoundException | NullPointerException e) {
            // activity not found and nullpointer would break the app
            e.printStackTrace();
            return;
        }
    }

    /**
     * Whitelist order is allowedPackages, then safePackagesKiosk and kioskPermittedServices
     * entries without deduplication, then the base whitelist and known keyboards added only if
     * absent, then the Play Store. Returns false when this package is not lock-task permitted
     * after the list is set; in that case the features, keyguard and home registration are
     * skipped.
     */
    private boolean applyLockTaskConfig() {
        this.devicePolicyManager.isLockTaskPermitted(this.getPackageName());
        AgentUtils.markStep();
        
        boolean changed = false;

        // Mount and window-creation restrictions are skipped entirely when AppContextProvider
        // reports the device as restriction exempt.
        if (!AppContextProvider.isRestrictionExempt()) {
            this.devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
        }
        if (volumeRestricted) {
            this.devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        } else {
            this.devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        }
        if (!AppContextProvider.isRestrictionExempt()) {
            this.devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_CREATE_WINDOWS);
        }
        

        ArrayList<String> whiteListPkgs = new ArrayList<String>();

        for (String pkg : allowedPackages) {
            whiteListPkgs.add(pkg);
        }

        JSONArray safeAppsKiosk = PrefsStore.getJsonArray(this, "getPayloadPref", "safePackagesKiosk");
        if (safeAppsKiosk == null) {
            safeAppsKiosk = new JSONArray();
        }

        JSONArray safeServicesKiosk = PrefsStore.getJsonArray(this, "getPayloadPref", "kioskPermittedServices");
        if (safeServicesKiosk == null) {
            safeServicesKiosk = new JSONArray();
        }

        PrefsStore.getInt(this, "getPayloadPref", "last_logic_version");
        AgentUtils.markStep();
        
        for (int i=0; i<safeAppsKiosk.length(); i++) {
            try {
                whiteListPkgs.add(safeAppsKiosk.getString(i));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        for (int i=0; i<safeServicesKiosk.length(); i++) {
            try {
                whiteListPkgs.add(safeServicesKiosk.getString(i));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        // A failure reading the base whitelist or keyboards is logged, and the packages collected
        // so far are still applied.
        try {
            ArrayList<String> systemAllowedList = PackageUtils.getBaseWhitelist(this);
            ArrayList<String> keyboardsList = PrefsStore.getStringList(this, "IxlabexAgentPrefs", "knownKeyboards");
            if (keyboardsList == null) {
                keyboardsList = new ArrayList<String>();
            }
            for (String pkg : systemAllowedList) {
                if (!whiteListPkgs.contains(pkg)) {
                    whiteListPkgs.add(pkg);
                }
            }
            for (String pkg : keyboardsList) {
                if (!whiteListPkgs.contains(pkg)) {
                    whiteListPkgs.add(pkg);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        // Allow access to the Play Store
        whiteListPkgs.add("com.android.vending");

        String[] whitelist = whiteListPkgs.toArray(new String[0]);
        
        this.devicePolicyManager.setLockTaskPackages(adminComponent, whitelist);
        // The whole whitelist is saved, not only the kiosk apps; onResume reads its first entry to
        // detect a changed top app.
        PrefsStore.setStringList(AppContextProvider.getAppContext(), "getPayloadPref", "lastAppliedKioskModeApps", whiteListPkgs);

        if (!this.devicePolicyManager.isLockTaskPermitted(this.getPackageName())) {
            return changed;
        }

        int kioskFlags = PrefsStore.getInt(AppContextProvider.getAppContext(), "getPayloadPref", "kioskModeFlags");
        // Saved so onResume on API 24 to 27, which cannot query live features, can detect a
        // change.
        PrefsStore.setInt(AppContextProvider.getAppContext(), "IxlabexAgentPrefs", "lastAppliedKioskModeFlags", kioskFlags);

        // From API 28 the flags go straight to setLockTaskFeatures. On 23 to 27 only bit 0x20 is
        // emulated: set keeps the keyguard enabled, clear disables it, so 0x21 leaves the keyguard
        // on.
        if (Build.VERSION.SDK_INT >= 28) {
            this.devicePolicyManager.setLockTaskFeatures(adminComponent, kioskFlags);
            
        } else if (Build.VERSION.SDK_INT >= 23) {
            if ((kioskFlags & 0x20) == 32) {
                // if the keyguard feature is allowed in Kiosk mode we keep the keyguard enabled
                this.devicePolicyManager.setKeyguardDisabled(adminComponent, false);
            } else {
                this.devicePolicyManager.setKeyguardDisabled(adminComponent, true);
            }
        }

        // Make this activity the persistent home activity
        IntentFilter filter = new IntentFilter(
                Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_HOME);
        filter.addCategory(Intent.CATEGORY_DEFAULT);

        // Registers this activity as the persistent HOME handler, so pressing Home returns to the
        // kiosk; clearKioskRestrictions removes it by clearing this package's persistent preferred
        // activities.
        this.devicePolicyManager.addPersistentPreferredActivity(
                adminComponent,
                filter,
                new ComponentName(
                        getPackageName(),
                        KioskModeActivity.class.getName()));

        return true;
    }

    /**
     * Restores the non-kiosk state from the general agent prefs: the mount restriction stays
     * unless allowUnknownSources is true (default false), and volume is allowed unless
     * allowAdjustVolume is false (default true). The saved flags and apps are reset so the next
     * apply is seen as a change; always returns true.
     */
    private boolean clearKioskRestrictions() {
        if (!AppContextProvider.isRestrictionExempt()) {
            boolean allowUnknownSources = AgentUtils.getBooleanPref(AppContextProvider.getAppContext(), 
                                            "allowUnknownSources", false);
            if (allowUnknownSources) {
                this.devicePolicyManager.clearUserRestriction(adminComponent,
                        UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
            } else {
                try {
                    this.devicePolicyManager.addUserRestriction(adminComponent,
                            UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        boolean allowAdjustVolume = AgentUtils.getBooleanPref(AppContextProvider.getAppContext(), 
                                            "allowAdjustVolume", true);

        if (allowAdjustVolume) {
            this.devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        } else {
            this.devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        }

        if (!AppContextProvider.isRestrictionExempt()) {
            this.devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_CREATE_WINDOWS);
        }

        if (Build.VERSION.SDK_INT >= 23) {
            this.devicePolicyManager.setKeyguardDisabled(adminComponent, false);
            // Only from API 23, matching where applyLockTaskConfig touched the keyguard.
            PrefsStore.setInt(AppContextProvider.getAppContext(), "IxlabexAgentPrefs", "lastAppliedKioskModeFlags", 0);
        }

        // An empty array removes every package from the lock-task allow list, including this one.
        this.devicePolicyManager.setLockTaskPackages(adminComponent, new String[0]);
        PrefsStore.setStringList(AppContextProvider.getAppContext(), "getPayloadPref", "lastAppliedKioskModeApps", new ArrayList<String>());

        // To clear persistent intents it's only needed to clear for our package
        this.devicePolicyManager.clearPackagePersistentPreferredActivities(adminComponent, getPackageName());

        return true;
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Losing focus, for example to the notification shade or a system dialog, triggers
     * ACTION_CLOSE_SYSTEM_DIALOGS so the overlay is dismissed and the kiosk regains the screen.
     */
    @Override
    public void onWindowFocusChanged(final boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!hasFocus) {
            // Close system dialogs when the window loses focus
            final Intent closeDialog = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            sendBroadcast(closeDialog);
        }
    }

    /**
     * Shows each package in allowedPackages with its icon and label and launches the tapped one;
     * it reads the activity's packageManager field, so it can only be used after onCreate set it.
     */
    final class AppListAdapter extends ArrayAdapter<String> implements
            android.widget.AdapterView.OnItemClickListener {

        private KioskModeActivity kioskActivity;

        public AppListAdapter(final Context context, final List<String> apps) {
            // getView is fully overridden, so the superclass never inflates the resource passed
            // here.
            super(context, R.id.app_title, apps);
            kioskActivity = KioskModeActivity.this;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ApplicationInfo appInfo;

            try {
                // A package that is no longer installed gets a freshly inflated blank row rather
                // than a recycled one, so stale icon and text are not shown.
                appInfo = kioskActivity.packageManager.getApplicationInfo(
                        getItem(position), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                return LayoutInflater.from(getContext()).inflate(
                        R.layout.kiosk_app_item, parent, false);
            }

            // Recycled rows are reused, so both icon and title must be set on every call.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(
                        R.layout.kiosk_app_item, parent, false);
            }

            final ImageView imageView = (ImageView) convertView.findViewById(R.id.app_icon);
            imageView.setImageDrawable(appInfo.loadIcon(kioskActivity.packageManager));

            final TextView textView = (TextView) convertView.findViewById(R.id.app_title);
            textView.setText(kioskActivity.packageManager.getApplicationLabel(appInfo));

            return convertView;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView,
                                final View view,
                                final int position,
                                final long id) {
            final PackageManager manager = kioskActivity.getPackageManager();
            // getLaunchIntentForPackage can return null for a package without a launcher entry;
            // the exception that follows is swallowed by the listener set in onCreate.
            kioskActivity.startActivity(manager
                    .getLaunchIntentForPackage(getItem(position)));
        }
    }
}
