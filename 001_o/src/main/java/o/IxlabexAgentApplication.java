/*
 * Boots and coordinates a device-management agent: onCreate installs a crash handler, records the
 * singleton and defers initialize until the enrolled preference can be read. initialize then
 * restores reboot and kiosk state, registers broadcast receivers by API level, starts services,
 * schedules background jobs when the app is device or profile owner, and finally builds the shared
 * policy holders. The static resolve methods read zero-touch and installation progress to choose
 * which screen to open, and most setup branches also store IgnoreSsl, which addToRequestQueue
 * later reads to pick between a lenient and a strict request queue. The holder getters return the
 * cached instance once initialize has set it, and otherwise a new uncached one.
 */
package o;

import common.InputSource;

import android.accounts.AccountManager;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;
import android.os.PowerManager;
import android.os.UserManager;
import android.text.TextUtils;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.ActivityChooserActivity;
import eu.ixlabex.mdmagentoem.activity.KioskModeActivity;
import eu.ixlabex.mdmagentoem.activity.LauncherActivity;
import eu.ixlabex.mdmagentoem.receiver.BatteryLevelReceiver;
import eu.ixlabex.mdmagentoem.receiver.BazaarReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.DozeModeReceiver;
import eu.ixlabex.mdmagentoem.receiver.OnRebootReceiver;
import eu.ixlabex.mdmagentoem.receiver.ZeroTouchOemReceiver;
import eu.ixlabex.mdmagentoem.services.GetPayloadJob;
import eu.ixlabex.mdmagentoem.services.GetUselessyRedundantPayloadJob;
import eu.ixlabex.mdmagentoem.services.PostponedActionsJob;
import eu.ixlabex.mdmagentoem.services.TempCheckJob;
import eu.ixlabex.mdmagentoem.services.UpdateInfoJob;

import internal.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Main controller of the agent application.
 *
 * @see Application
 */
public class IxlabexAgentApplication extends Application {

    /**
     * Passed to the crash handler installed in onCreate.
     */
    public static final String TAG = "AcmeAgentAppController";

    /**
     * Null until initCollections or setStringMap assigns it; getStringMap can return null before
     * that.
     */
    private static HashMap<String, String> stringMap;
    /**
     * Null until initCollections or setIntegerList assigns it.
     */
    private static ArrayList<Integer> integerList;

    /**
     * Built once in onCreate, so it exists before initialize runs.
     */
    public ApplicationHelper wifiApSetting;

    /**
     * Registered only on API 24 and above; stays null on older releases.
     */
    private BroadcastReceiver userUnlockedReceiver;
    /**
     * Registered only on API 21 to 25 inclusive.
     */
    private ScreenStateReceiver screenStateReceiver;

    /**
     * Created lazily by getKeyEventInjector with the context of its first caller.
     */
    private static KeyEventInjector keyEventInjector;
    private OnRebootReceiver rebootReceiver;
    private DozeModeReceiver dozeModeReceiver;

    /**
     * Registered only below API 26.
     */
    private BatteryLevelReceiver batteryLevelReceiver;

    /**
     * Maps each key given to putJsonCache to the parsed object; created on first use.
     */
    private static JSONObject jsonCache;
    /**
     * The policy holders below stay null until the end of initialize, so code that runs earlier in
     * initialize gets fresh instances from the getters instead.
     */
    private static Translator translator;
    private static ListHolder listHolder;
    private static DenyHolder denyHolder;
    private static NetworkInterfaceHolder networkInterface;
    private static RedirectHolder redirect;
    private static AllowHolder allowHolder;
    private static RedirectExceptionHolder redirectException;
    private static PortLocationHolder portLocation;

    /**
     * Set in onCreate before any other work, so getInstance is non-null for everything that
     * onCreate or initialize reaches.
     */
    private static IxlabexAgentApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // Installed first so that a failure anywhere later in startup reaches the crash handler.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        instance = this;

        // The object is dropped right away, so only the effects of its construction matter;
        // addToRequestQueue throws if both static queues of RequestQueueManager are still null.
        new RequestQueueManager(this);

        wifiApSetting = new ApplicationHelper(this);

        // Runs initialization right away when already enrolled, otherwise defers it to the main
        // looper until enrollment can be read.
        runWhenEnrolled(this, new InitializationTask(this), getMainLooper());
    }

    /**
     * If the check passes now, onEnrolled runs on the calling thread; otherwise the same Runnable
     * re-posts itself every 200 ms on a Handler bound to the given looper and runs onEnrolled on
     * that looper as soon as a check succeeds. Nothing cancels the polling, so it continues for as
     * long as the check keeps failing.
     */
    public static void runWhenEnrolled(final Context context, final Runnable onEnrolled, Looper looper) {
        if (isEnrolled(context)) {
            onEnrolled.run();
        }
        else {
            // Posted rather than looped so that the looper thread stays free between checks.
            final Handler handler = new Handler(looper);

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (isEnrolled(context)) {
                        onEnrolled.run();
                    }
                    else {
                        handler.postDelayed(this, 200);
                    }
                }
            });
        }
    }

    /**
     * The stored boolean is ignored: any read that returns counts as enrolled, and only a read
     * that throws counts as not enrolled.
     */
    public static boolean isEnrolled(Context context) {
        try {
            PreferencesHelper.getBoolean(context, "IxlabexAgentPrefs", "IsEnrolled");
            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * The order matters: reboot and kiosk state are restored first, receivers and services follow,
     * and the policy holders are cached last, so getAllowHolder here and getDenyHolder inside
     * applyPolicyRedirect get new uncached instances the first time this runs.
     */
    public final void initialize() {
        RebootHelper booter = new RebootHelper(this);
        boolean rebooted = PreferencesHelper.getBoolean(booter.context,
                "IxlabexAgentPrefs", "needReboot");
        // The flag is cleared before it is acted on, so the allow rules are reapplied at most once
        // for each time needReboot is set.
        PreferencesHelper.putBoolean(booter.context,
                "IxlabexAgentPrefs", "needReboot", false);
        // Both conditions are needed: the flag alone does not trigger reapply unless
        // RebootHelper.canReboot also agrees.
        if(rebooted && RebootHelper.canReboot()) {
            AllowHolder allowHolder =
                    getAllowHolder();
            allowHolder.reapply();
        }

        registerZeroTouchReceiver();

        IntentFilter bazaarFilter = new IntentFilter();
        // Only broadcasts carrying this exact action reach the BazaarReceiver.
        bazaarFilter.addAction("ixlabex.bazaar.requestAction");
        registerReceiver(new BazaarReceiver(), bazaarFilter);

        registerUserSwitchReceiver();

        // Kiosk flags start out cleared on every initialization; a failure here is printed and
        // startup goes on.
        try {
            KioskHelper.setRunning(false);
            KioskHelper.setEnabled(ContextProvider.get(), false);
            KioskHelper.setPending(false);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            JobInfo.getMinPeriodMillis();
        }

        // rebootCheck stays true until launchStartScreen finds neither kiosk mode nor the activity
        // chooser enabled, so the restore below repeats on each start while either mode is on.
        if (PreferencesHelper.getBoolean(this, "IxlabexAgentPrefs",
                "rebootCheck")) {
            DeviceOwnerHelper.resetAfterReboot();

            KioskHelper.restoreState(this);

            launchStartScreen();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            final IxlabexAgentApplication app = this;
            // Fires when the user first unlocks the device after boot.
            userUnlockedReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Restrictions are added only when the app is device owner and COSU is not
                    // active, so a COSU device is left without these two restrictions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            && DeviceOwnerHelper.isDeviceOwner(ContextProvider.get())
                            && !
                            KioskHelper.isCosuActive(ContextProvider.get())) {
                        int currentapiVersion = Build.VERSION.SDK_INT;

                        DevicePolicyManager dpm = (DevicePolicyManager) ContextProvider.get()
                                .getSystemService(Context.DEVICE_POLICY_SERVICE);
                        ComponentName deviceAdmin = new ComponentName(ContextProvider.get(),
                                IxlabexAgentDeviceAdminReceiver.class);

                        // A failure in either addUserRestriction call is printed, and the COSU
                        // check below still runs.
                        try {
                            // Always true here, because this receiver is only registered on API 24
                            // and above.
                            if (currentapiVersion >= Build.VERSION_CODES.N) {
                                dpm.addUserRestriction(deviceAdmin,
                                        UserManager.DISALLOW_INSTALL_APPS);
                            }

                            dpm.addUserRestriction(deviceAdmin,
                                    UserManager.DISALLOW_APPS_CONTROL);
                        }
                        catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    if (KioskHelper.isCosuActive(ContextProvider.get())) {
                        ((CosuLauncher.Starter) null).start(app);
                    }
                }
            };
            IntentFilter userFilter = new IntentFilter();
            userFilter.addAction(Intent.ACTION_USER_UNLOCKED);
            ContextProvider.get().registerReceiver(userUnlockedReceiver, userFilter);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            screenStateReceiver = new ScreenStateReceiver();
            IntentFilter screenFilter = new IntentFilter();
            screenFilter.addAction(Intent.ACTION_SCREEN_ON);
            screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
            ContextProvider.get().registerReceiver(screenStateReceiver, screenFilter);
        }

        // Battery and connectivity receivers are registered only below API 26.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            batteryLevelReceiver = new BatteryLevelReceiver();
            IntentFilter batteryFilter = new IntentFilter();
            batteryFilter.addAction(Intent.ACTION_BATTERY_LOW);
            batteryFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            ContextProvider.get().registerReceiver(batteryLevelReceiver, batteryFilter);

            IntentFilter wifiFilter = new IntentFilter();
            wifiFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registered on the Application itself rather than through ContextProvider, and no
            // reference is kept.
            registerReceiver(new WifiAdminProfile(), wifiFilter);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            dozeModeReceiver = new DozeModeReceiver();
            IntentFilter dozeFilter = new IntentFilter();
            dozeFilter.addAction(PowerManager.ACTION_DEVICE_IDLE_MODE_CHANGED);
            ContextProvider.get().registerReceiver(dozeModeReceiver, dozeFilter);
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            rebootReceiver = new OnRebootReceiver();
            IntentFilter rebootFilter = new IntentFilter();
            // Several vendor-specific shutdown and reboot actions are listed so that
            // OnRebootReceiver hears whichever one the device sends.
            rebootFilter.addAction("com.android.internal.intent.action.REQUEST_SHUTDOWN");
            rebootFilter.addAction(Intent.ACTION_SHUTDOWN);
            rebootFilter.addAction("android.intent.extra.SHUTDOWN_USERSPACE_ONLY");
            rebootFilter.addAction("android.intent.action.QUICKBOOT_POWEROFF");
            rebootFilter.addAction("android.intent.action.REBOOT");
            rebootFilter.addAction("com.htc.intent.action.QUICKBOOT_POWEROFF");
            ContextProvider.get().registerReceiver(rebootReceiver, rebootFilter);
        }

        // Below API 23, app locking is handed to AppLockService, and only the first stored
        // identifier is passed; any other entries in the array are ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            JSONArray installedApps =
                    PreferencesHelper.getJsonArray(this,
                            "getPayloadPref",
                            "appLockIdentifiers");

            if (installedApps != null && installedApps.length() > 0) {
                try {
                    String identifier = installedApps.getString(0);

                    final Intent appLockingServiceIntent = new Intent(this, AppLockService.class);
                    appLockingServiceIntent.putExtra("RepeaterIdentifier", identifier);
                    // repeaterTask 1 is passed as is; its meaning is decided by AppLockService.
                    appLockingServiceIntent.putExtra("repeaterTask", 1);

                    startService(appLockingServiceIntent);
                }
                catch (Exception ignored) {
                }
            }
        }
        else if (DeviceFeatures.isCosuSupported() && DeviceOwnerHelper.isDeviceOwner(this)) {
            try {
                JSONArray cosuAppsJSONArray = PreferencesHelper.getJsonArray(
                    this, "getPayloadPref", "CosuAppPrefs");

                // An empty or missing CosuAppPrefs array leaves the launcher component untouched.
                if (cosuAppsJSONArray != null && cosuAppsJSONArray.length() != 0) {
                    Context context = ContextProvider.get();
                    PackageManager pm = context.getPackageManager();
                    ComponentName launcher = new ComponentName(context, LauncherActivity.class);
                    // DONT_KILL_APP keeps this process running while the component state changes.
                    pm.setComponentEnabledSetting(launcher, PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                            PackageManager.DONT_KILL_APP);

                    startActivity(((CosuLauncher.Starter) null).getLaunchIntent());
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The final true asks for an immediate callback with the current accounts, posted to a
        // Handler on the calling thread's looper.
        AccountManager.get(ContextProvider.get())
                .addOnAccountsUpdatedListener(new AccountsUpdateListener(), new Handler(), true);

        // Jobs are scheduled only when the app is profile owner or device owner; otherwise none of
        // them are created here.
        if (((DevicePolicyManager) getSystemService(DEVICE_POLICY_SERVICE))
                .isProfileOwnerApp(getPackageName()) ||
                DeviceOwnerHelper.isDeviceOwner(this)) {
            scheduleJobs(instance);
        }

        // Below API 26 only; from 26 on, starting a service from the background can throw
        // IllegalStateException.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            startService(new Intent(this, AgentService.class));
        }

        registerGetPayloadReceiver();

        // On API 26 and above, startService throws IllegalStateException when the app is in the
        // background; that case is swallowed so initialization can finish.
        try {
            Intent intent = new Intent(this, GetPayloadService.class);
            startService(intent);
        }
        catch (IllegalStateException e) {
            // do nothing
        }

        applyPolicyRedirect();

        // Each holder is cached only from here on; getters called before this point build
        // throwaway instances.
        listHolder = new ListHolder(this);
        denyHolder = new DenyHolder(this);
        networkInterface = new NetworkInterfaceHolder(this);
        redirect = new RedirectHolder(this);
        translator = new Translator(this);
        allowHolder = new AllowHolder(this);
        redirectException = new RedirectExceptionHolder(this);
        portLocation = new PortLocationHolder(this);
    }

    /**
     * The second action matches the broadcast that resolveLaunchClass sends for zero-touch states
     * 0 and 1, so that broadcast reaches this ZeroTouchOemReceiver.
     */
    private void registerZeroTouchReceiver() {
        IntentFilter zeroTouchReceiver = new IntentFilter();
        zeroTouchReceiver.addAction("eu.ixlabex.mdmagentoem/.zerotouchoem");
        zeroTouchReceiver.addAction("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
        registerReceiver(new ZeroTouchOemReceiver(), zeroTouchReceiver);
    }

    /**
     * Handles moves of this user between background and foreground; the foreground branch acts
     * only when the payload has forbidden user switching.
     */
    private void registerUserSwitchReceiver() {
        IntentFilter userSwitchIntent = new IntentFilter();
        userSwitchIntent.addAction(Intent.ACTION_USER_BACKGROUND);
        userSwitchIntent.addAction(Intent.ACTION_USER_FOREGROUND);
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();

                if (action.equals(Intent.ACTION_USER_BACKGROUND)) {
                    // Below API 23 the legacy background handler is used.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        UserSwitchHandler.onUserBackgroundLegacy(IxlabexAgentApplication.getInstance());
                    }
                    else {
                        UserSwitchHandler.onUserBackground(IxlabexAgentApplication.getInstance());
                    }
                }

                if (action.equals(Intent.ACTION_USER_FOREGROUND)
                        && PreferencesHelper.getBoolean(
                        context, "getPayloadPref",
                        "isUserSwitchForbidden")) {
                    // userJustSwitched is written before the notification so that it is recorded
                    // even when the app is not device owner and no notification appears.
                    PreferencesHelper.putBoolean(
                            ContextProvider.get(),
                            "IxlabexAgentPrefs",
                            "userJustSwitched",
                            true);

                    if (DeviceOwnerHelper.isDeviceOwner(ContextProvider.get())) {
                        DeviceOwnerHelper.showNotification(ContextProvider.get(),
                                "Example RDM Agent", getString(R.string.msg_user_switch_forbidden),
                                    7, 2131492865);
                    }
                }
            }
        }, userSwitchIntent);
    }

    /**
     * Synchronized on the class; returns null only if called before onCreate has run.
     */
    public static IxlabexAgentApplication getInstance() {
        synchronized (IxlabexAgentApplication.class) {
            return instance;
        }
    }

    /** The application's context (callers read it as the app's "context"). */
    public final Context getContext() {
        return getApplicationContext();
    }

    /**
     * Sends req to the strict queue unless the stored IgnoreSsl is TRUE or urlRequiresProxy is
     * set, in which case it goes to the lenient queue. A missing IgnoreSsl value (null) counts as
     * false; for example, null with urlRequiresProxy false goes to the strict queue.
     */
    public final <T> void addToRequestQueue(com.android.volley.Request<T> req, String identifier,
                            boolean urlRequiresProxy) {
        TextUtils.isEmpty(identifier);
        IxlabexAgentApplication app = getInstance();

        // Throws only when both queues are null; if one is null and the other is not, this check
        // still passes.
        if (RequestQueueManager.requestQueue == null && RequestQueueManager.strictSslRequestQueue == null) {
            throw new IllegalStateException("RequestQueue not initialized");
        }

        Boolean ignoreSslErrors = PreferencesHelper.getBooleanOrNull(
                app, "IxlabexAgentPrefs", "IgnoreSsl");

        (!Boolean.TRUE.equals(ignoreSslErrors) && !urlRequiresProxy
                ? RequestQueueManager.strictSslRequestQueue
                : RequestQueueManager.requestQueue).add(req);
    }

    /**
     * The labeled block lets zero-touch handling either return a screen or break out to the
     * installation-status switch at the end. Example: zero touch disabled and no stored redeemable
     * link breaks out; with InstallationStatus 4 the result is MainActivity, and with 2 it is
     * core.RequirementsActivity after IgnoreSsl is set. Most setup screens also store IgnoreSsl
     * true, so requests made during setup go to the lenient queue.
     */
    public static Class resolveStartClass() {
        boolean zeroTouchEnabled = ZeroTouchOemReceiver.isZeroTouchEnabled(ContextProvider.get());

        // Leaving this block falls through to the installation status below
        zeroTouchFlow:
        {
            // When zero touch is off or aborted, only a stored, non-empty redeemable link that was
            // not marked ignored keeps control inside the zero-touch checks.
            if (!zeroTouchEnabled || ZeroTouchOemReceiver.isZeroTouchAborted(ContextProvider.get())) {
                String redeemableLink = PreferencesHelper.getString(ContextProvider.get(),
                        "InstallationSharedPreferences", "obtainedRedeemableLink");

                boolean redeemableLinkHasValue = redeemableLink != null && !redeemableLink.isEmpty();

                if (!redeemableLinkHasValue || PreferencesHelper.getBoolean(ContextProvider.get(),
                        "InstallationSharedPreferences", "ignoredUseOfRedeemableLink")) {
                    break zeroTouchFlow;
                }
            }

            // If the agent is waiting for zero touch and it has not started, this condition fails,
            // the block ends and control reaches the installation-status switch.
            if (!ZeroTouchOemReceiver.isWaitingForZeroTouch(ContextProvider.get())
                    || ZeroTouchOemReceiver.isZeroTouchStarted(ContextProvider.get())) {
                if (ZeroTouchOemReceiver.isZeroTouchFinalized(ContextProvider.get())) {
                    return MainActivity.class;
                }

                // Not started: a usable redeemable link wins, then an active COSU session, and
                // otherwise the welcome screen.
                if (!ZeroTouchOemReceiver.isZeroTouchStarted(ContextProvider.get())) {
                    String redeemableLink = PreferencesHelper.getString(ContextProvider.get(),
                            "InstallationSharedPreferences", "obtainedRedeemableLink");

                    boolean redeemableLinkHasValue = redeemableLink != null && !redeemableLink.isEmpty();

                    if (redeemableLinkHasValue && !PreferencesHelper.getBoolean(ContextProvider.get(),
                            "InstallationSharedPreferences", "ignoredUseOfRedeemableLink")) {
                        // blockRedeemableScreen sends the user to the welcome screen instead of
                        // the redeem screen; both paths set IgnoreSsl.
                        if (PreferencesHelper.getBoolean(ContextProvider.get(),
                                "InstallationSharedPreferences", "blockRedeemableScreen")) {
                            PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                                    "IgnoreSsl", true);

                            return WelcomeActivity.class;
                        }

                        PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                                "IgnoreSsl", true);

                        return RedeemActivity.class;
                    }

                    if (KioskHelper.isCosuActive(ContextProvider.get())) {
                        return MainActivity.class;
                    }

                    PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                            "IgnoreSsl", true);

                    return WelcomeActivity.class;
                }

                // From here on zero touch has started; each state maps to a setup screen, and
                // states outside 0 to 5 return null.
                int provisioning_state = ZeroTouchOemReceiver.getZeroTouchState(ContextProvider.get());

                switch (provisioning_state) {
                    case 0: {
                        PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                                "IgnoreSsl", true);

                        return app.RequirementsActivity.class;
                    }
                    case 1:
                    case 2: {
                        PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                                "IgnoreSsl", true);

                        return app.ActivationActivity.class;
                    }
                    case 3:
                    case 4: {
                        PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                                "IgnoreSsl", true);

                        return ZeroTouchEnrollActivity.class;
                    }
                    // State 5 leads to MainActivity without changing IgnoreSsl.
                    case 5: {
                        return MainActivity.class;
                    }
                    default: {
                        return null;
                    }
                }
            }
        }

        // Statuses 0 to 5 map to a screen; anything else, including an unmapped stored value,
        // returns null.
        int install_step = PreferencesHelper.getInt(getInstance(), "InstallationSharedPreferences",
                "InstallationStatus");
        switch (install_step) {
            case 0:
            case 1: {
                PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                        "IgnoreSsl", true);
                return WelcomeActivity.class;
            }

            case 2:
            case 3:
            case 5: {
                PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                        "IgnoreSsl", true);
                return core.RequirementsActivity.class;
            }

            case 4: {
                return MainActivity.class;
            }

            default: {
                return null;
            }
        }
    }

    /**
     * Maps the installation status straight to its screen without writing IgnoreSsl; statuses
     * outside 0 to 5 return null.
     */
    public static Class resolveInstallStartClass() {

        int install_step = PreferencesHelper.getInt(getInstance(), "InstallationSharedPreferences",
                "InstallationStatus");

        switch (install_step) {
            case 0:
                return WelcomeActivity.class;
            case 1:
            case 5:
                return core.RequirementsActivity.class;
            case 2:
                return QrActivity.class;
            case 3:
                return EnrollActivity.class;
            case 4:
                return MainActivity.class;
        }

        return null;
    }


    /**
     * The zero-touch path applies only when zero touch is enabled, not aborted, not skipped, and
     * either not waiting or already started. Otherwise only installation statuses 2, 3 and 5 give
     * a screen, and every other status returns null.
     */
    public static Class resolveLaunchClass() {
        if (ZeroTouchOemReceiver.isZeroTouchEnabled(ContextProvider.get()) && !ZeroTouchOemReceiver.isZeroTouchAborted(ContextProvider.get()) &&
                (!ZeroTouchOemReceiver.isWaitingForZeroTouch(ContextProvider.get())
                        || ZeroTouchOemReceiver.isZeroTouchStarted(ContextProvider.get())) && !ContextProvider.shouldSkipZeroTouch(ContextProvider.get())) {
            if (ZeroTouchOemReceiver.isZeroTouchFinalized(ContextProvider.get())) {
                return MainActivity.class;
            }

            int zerotouch_state = ZeroTouchOemReceiver.getZeroTouchState(ContextProvider.get());
            switch (zerotouch_state) {
                case 0:
                case 1: {
                    // This broadcast uses the reprise action registered in
                    // registerZeroTouchReceiver, so ZeroTouchOemReceiver gets it before the
                    // welcome screen opens.
                    Intent resume = new Intent("eu.ixlabex.mdmagentoem.zerotouchoem_reprise");
                    ContextProvider.get().sendBroadcast(resume);
                    return WelcomeActivity.class;
                }
                case 2: {
                    return app.ActivationActivity.class;
                }
                case 3:
                case 4: {
                    return ZeroTouchEnrollActivity.class;
                }
                case 5: {
                    return MainActivity.class;
                }
                default: {
                    return null;
                }
            }
        }

        int install_step = PreferencesHelper.getInt(getInstance(), "InstallationSharedPreferences",
                "InstallationStatus");
        switch (install_step) {
            case 2:
            case 5:
                return core.RequirementsActivity.class;

            case 3: {
                return QrActivity.class;
            }
        }

        return null;
    }

    /**
     * Reads are synchronized on the class, while the setter below writes without that lock.
     */
    public static ArrayList<Integer> getIntegerList() {
        synchronized (IxlabexAgentApplication.class) {
            return integerList;
        }
    }

    public static void setIntegerList(ArrayList<Integer> integerList) {
        IxlabexAgentApplication.integerList = integerList;
    }

    /**
     * Replaces both collections with new empty ones, so anything stored in the old ones is
     * dropped.
     */
    public static void initCollections() {
        integerList = new ArrayList<>();
        stringMap = new HashMap<>();
    }

    public static HashMap<String, String> getStringMap() {
        synchronized (IxlabexAgentApplication.class) {
            return stringMap;
        }
    }

    public static void setStringMap(HashMap<String, String> stringMap) {
        IxlabexAgentApplication.stringMap = stringMap;
    }

    /**
     * Each job has a fixed ID, and JobScheduler replaces a pending job with the same ID, so
     * calling this again reschedules rather than duplicates. Periods in milliseconds: 3,600,000 is
     * one hour, 43,200,000 is twelve hours, 900,000 is fifteen minutes. Each job is built and
     * scheduled in its own try block, so one failure does not stop the ones after it.
     */
    public static void scheduleJobs(Context context) {
        // Schedule getPayloadJob...

        PersistableBundle getPayloadBundle = new PersistableBundle();
        getPayloadBundle.putString("jobType", "getPayloadJob");

        // haveToSyncPayload is set before the payload job is scheduled; a failed write is only
        // printed.
        try {
            PreferencesHelper.putBoolean(ContextProvider.get(), "IxlabexAgentPrefs",
                    "haveToSyncPayload", true);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        try {
            // Persisted jobs survive a reboot.
            JobInfo getPayloadJobInfo = new JobInfo.Builder(17121987,
                    new ComponentName(context.getPackageName(), GetPayloadJob.class.getName()))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .setPeriodic(3600000L)
                    .setExtras(getPayloadBundle)
                    .build();

            jobScheduler.schedule(getPayloadJobInfo);
        }
        catch (IllegalArgumentException | NullPointerException ignored) {
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Schedule updateInfoJob...

        PersistableBundle updateInfoBundle = new PersistableBundle();
        updateInfoBundle.putString("jobType", "updateInfoJob");

        try {
            JobInfo updateInfoJob = new JobInfo.Builder(11081983,
                    new ComponentName(context.getPackageName(), UpdateInfoJob.class.getName()))
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                    .setPersisted(true)
                    .setPeriodic(43200000L)
                    .setExtras(updateInfoBundle)
                    .build();

            jobScheduler.schedule(updateInfoJob);
        }
        catch (IllegalArgumentException | NullPointerException ignored) {
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Schedule TempCheckJob for versions >= Nougat...

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The temp-check job is one-off, not periodic: it waits at least 60,000 ms, one
            // minute, and is scheduled only on API 24 and above for a device owner.
            if (DeviceOwnerHelper.isDeviceOwner(context)) {
                PersistableBundle kDeviceIdleCheckStateBundle = new PersistableBundle();
                kDeviceIdleCheckStateBundle.putString("jobType", "tempCheckJob");

                try {
                    JobInfo tempCheckJob = new JobInfo.Builder(17760704,
                            new ComponentName(context, TempCheckJob.class))
                            .setMinimumLatency(60000L)
                            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                            .setPersisted(true)
                            .setExtras(kDeviceIdleCheckStateBundle)
                            .build();

                    jobScheduler.schedule(tempCheckJob);
                }
                catch (IllegalArgumentException | NullPointerException ignored) {
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Schedule PostponedActionsJob...

        PersistableBundle postponedActionsBundle = new PersistableBundle();
        postponedActionsBundle.putString("jobType", "postponeActionsJob");

        try {
            // This job sets no network requirement, unlike the jobs above, and every failure here
            // is only printed.
            JobInfo postponedActionsJob = new JobInfo.Builder(27032019,
                    new ComponentName(context.getPackageName(), PostponedActionsJob.class.getName()))
                    .setPersisted(true)
                    .setPeriodic(900000L)
                    .setExtras(postponedActionsBundle)
                    .build();

            jobScheduler.schedule(postponedActionsJob);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        // Scheduling of this extra job is left to GetUselessyRedundantPayloadJob itself.
        GetUselessyRedundantPayloadJob.scheduleJob(context);
    }

    private void registerGetPayloadReceiver() {
        IntentFilter filter = new IntentFilter();
        // The receiver listens for whatever action GetPayloadService.getAction returns.
        filter.addAction(GetPayloadService.getAction());
        this.registerReceiver(new GetPayloadReceiver(), filter);
    }

    /**
     * Acts only on API 26 or 27 when the RedirectHolder reports the matching device brand; the
     * flavor is a fixed constant here, so that comparison always holds. It restores the deny
     * holder from a VpnSettings profile built from the current state value, if that value is
     * non-null.
     */
    private static void applyPolicyRedirect() {
        RedirectHolder ttnr =
                new RedirectHolder(ContextProvider.get());
        boolean androidOreoOrNougat = (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == 27);
        Flavor OEM = Flavor.Kindermann;

        if (androidOreoOrNougat &&
            OEM == Flavor.Kindermann &&
            ttnr.getDeviceBrand() == DeviceBrand.Ktc) {
            DenyHolder denyHolder =
                    IxlabexAgentApplication.getDenyHolder();
            // The cast assumes the current state value is an InputSource; a value of another type
            // would throw ClassCastException.
            InputSource gvc =
                    (InputSource) denyHolder.getCurrentState().value;
            if (gvc != null) {
                VpnSettings vpnSettings = new VpnSettings(gvc);
                // This getter call and the one above each return a new instance while the field is
                // still null during initialize.
                IxlabexAgentApplication.getDenyHolder().restore(vpnSettings.profile);
            }
        }
    }

    /**
     * Kiosk mode takes precedence over the activity chooser; each is enabled as a component before
     * it is launched.
     */
    private void launchStartScreen() {
        if (KioskHelper.isCosuActive(ContextProvider.get())) {
            ((CosuLauncher.Starter) null).start(this);
        }

        if (KioskHelper.isKioskModeEnabled(this)) {
            PackageManager p = getPackageManager();
            ComponentName cN = new ComponentName(getPackageName(), KioskModeActivity.class.getName());
            p.setComponentEnabledSetting(cN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            Intent intent = new Intent(this, KioskModeActivity.class);
            // NEW_TASK is needed because the activity is started from the Application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else if (KioskHelper.isActivityChooserEnabled(this)) {
            PackageManager p = getPackageManager();
            ComponentName cN = new ComponentName(getPackageName(), ActivityChooserActivity.class.getName());
            p.setComponentEnabledSetting(cN, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);

            Intent intent = new Intent(this, ActivityChooserActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
        else {
            // rebootCheck is cleared only on this branch, so with kiosk or chooser enabled the
            // restore in initialize runs again on the next start.
            PreferencesHelper.putBoolean(this, "IxlabexAgentPrefs", "rebootCheck", false);
        }
    }

    /**
     * The first call creates and caches the injector; later calls ignore their context argument.
     */
    public static KeyEventInjector getKeyEventInjector(Context context) {
        if (keyEventInjector == null) {
            keyEventInjector = new KeyEventInjector(context);
        }

        return keyEventInjector;
    }

    /**
     * Parses json and stores it under key, replacing any earlier value for that key. Returns false
     * when parsing fails; the cache then holds only what it held before, though it may have been
     * newly created empty.
     */
    public static boolean putJsonCache(String key, String json) {
        boolean success = false;

        if (jsonCache == null) {
            jsonCache = new JSONObject();
        }

        try {
            JSONObject jsonObject = new JSONObject(json);

            for (Iterator<String> iter = jsonObject.keys(); iter.hasNext();) {
                iter.next();
            }

            jsonCache.put(key, jsonObject);

            success = true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return success;
    }

    /**
     * Until initialize caches the translator, each call returns a new instance and does not store
     * it; every holder getter below works the same way.
     */
    public static Translator getTranslator() {
        if (translator == null) {
            return new Translator(ContextProvider.get());
        }

        return translator;
    }

    public static ListHolder getListHolder() {
        if (listHolder == null) {
            return new ListHolder(ContextProvider.get());
        }

        return listHolder;
    }

    public static DenyHolder getDenyHolder() {
        if (denyHolder == null) {
            return new DenyHolder(ContextProvider.get());
        }

        return denyHolder;
    }

    public static NetworkInterfaceHolder getNetworkInterface() {
        if (networkInterface == null) {
            return new NetworkInterfaceHolder(ContextProvider.get());
        }

        return networkInterface;
    }

    public static RedirectHolder getRedirect() {
        if (redirect == null) {
            return new RedirectHolder(ContextProvider.get());
        }

        return redirect;
    }

    public static AllowHolder getAllowHolder() {
        if (allowHolder == null) {
            return new AllowHolder(ContextProvider.get());
        }

        return allowHolder;
    }

    public static RedirectExceptionHolder getRedirectException() {
        if (redirectException == null) {
            return new RedirectExceptionHolder(ContextProvider.get());
        }

        return redirectException;
    }

    public static PortLocationHolder getPortLocation() {
        if (portLocation == null) {
            return new PortLocationHolder(ContextProvider.get());
        }

        return portLocation;
    }

    /**
     * Static entry point that only forwards to initialize on the given instance.
     */
    public static void runInitialization(IxlabexAgentApplication app) {
        app.initialize();
    }
}
