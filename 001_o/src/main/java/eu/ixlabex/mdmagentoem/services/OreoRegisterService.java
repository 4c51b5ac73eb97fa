/*
 * Runs as a DeviceAdminService and, once AgentRuntime reports ready, registers a set of broadcast
 * receivers on the application context. It also starts a timer controller and a lock-transfer
 * callback, and for one vendor schedules a repeating lock-transfer task. The inner
 * PackageAddedReceiver reacts to new installs: it records unseen packages in KnownApps, then, when
 * the app is device or profile owner, triggers the allowed-apps command and queues or sends the
 * list of just-installed packages. It also reissues the app-lock and web-lock commands through
 * CommandReceiver. onDestroy unregisters each stored receiver, cancels the timers and shuts the
 * executor down.
 */
package eu.ixlabex.mdmagentoem.services;

import android.app.admin.DeviceAdminService;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;

import eu.ixlabex.mdmagentoem.receiver.BatteryLevelReceiver;
import eu.ixlabex.mdmagentoem.receiver.CDOReceiver;
import eu.ixlabex.mdmagentoem.receiver.MultipurposeReceiver;
import eu.ixlabex.mdmagentoem.receiver.OnRebootReceiver;
import eu.ixlabex.mdmagentoem.receiver.WiFiChangeListener;
import eu.ixlabex.mdmagentoem.receiver.WifiSSIDListener;

import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import core.AppContext;
import o.LocationSnapshotSender;
import core.ConnectivityChangeReceiver;
import o.ScreenStateReceiver;
import core.NetworkMonitor;
import core.AgentStatus;
import core.AgentRuntime;
import core.PrefStore;
import core.LockTransferTask;
import core.CosuApps;
import core.TimerController;
import core.KnownApps;
import core.CommandReceiver;
import core.AdminChecks;
import core.LockTransferCallback;
import core.Vendor;
import core.Customer;
import core.VendorSdk;

import org.json.JSONArray;
import org.json.JSONException;

public class OreoRegisterService extends DeviceAdminService {
    /**
     * Created in registerReceivers as an inner instance of the service, and registered for
     * package-added broadcasts with the "package" data scheme.
     */
    final class PackageAddedReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equalsIgnoreCase("android.intent.action.PACKAGE_ADDED")) {
                if (Build.VERSION.SDK_INT >= 21) {
                    if (AgentStatus.isActive(context)) {
                        // The intent data is a package URI; stripping the prefix turns
                        // "package:com.example.app" into "com.example.app".
                        String packageName = intent.getData().toString().replace("package:","");
                        boolean isknown = false;
                        JSONArray installed = KnownApps.getPackages();
                        try {
                            // Linear search of the known packages; a package already listed does
                            // nothing further, so only first-seen packages reach the commands
                            // below.
                            for (int i = 0; i < installed.length(); i++) {
                                if (packageName.equals(installed.getString(i))) {
                                    isknown = true;
                                    break;
                                }
                            }

                            if (!isknown) {
                                // Recorded before the owner check, so the package is remembered
                                // even when the app is neither device owner nor profile owner.
                                KnownApps.add(packageName, true);
                                if (!AdminChecks.isDeviceOwner(context) && !((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                                    return;
                                }
                                // Asks CommandReceiver to run the allowed-apps command again so
                                // the new package falls under it; TAG is sent as the caller.
                                Intent iTrigger = new Intent(context, CommandReceiver.class);
                                iTrigger.putExtra("COMMAND", "allowedAppsCommand");
                                iTrigger.putExtra("chimichiama", TAG);
                                iTrigger.putExtra("caller",TAG);
                                context.sendBroadcast(iTrigger);

                                if (Build.VERSION.SDK_INT >= 23) {
                                    if (AdminChecks.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                                        // When queuing is requested, the package is appended to
                                        // the persistent list without duplicates. Otherwise the
                                        // list plus the new package goes to
                                        // LocationSnapshotSender.send and the stored list is reset
                                        // to empty, so queued names are flushed with the next
                                        // unqueued install.
                                        if(AgentStatus.shouldQueueInstalledApps()) {
                                            ArrayList<String> justInstalledAppsList = PrefStore.getStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList");
                                            if (justInstalledAppsList == null) justInstalledAppsList = new ArrayList<>();
                                            if (!justInstalledAppsList.contains(packageName)) {
                                                justInstalledAppsList.add(packageName);
                                            }
                                            PrefStore.write(context, "IxlabexAgentPrefs", "JustInstalledAppsList", justInstalledAppsList);
                                        }else{
                                            ArrayList<String> justInstalledAppsList = PrefStore.getStringList(context, "IxlabexAgentPrefs", "JustInstalledAppsList");
                                            if (justInstalledAppsList == null) justInstalledAppsList = new ArrayList<>();
                                            if (!justInstalledAppsList.contains(packageName)) {
                                                justInstalledAppsList.add(packageName);
                                            }
                                            LocationSnapshotSender.send(context,justInstalledAppsList);
                                            PrefStore.write(context, "IxlabexAgentPrefs", "JustInstalledAppsList", new ArrayList<String>());
                                        }
                                    }
                                }

                                // The lock commands below need device owner status or kiosk
                                // capability; a profile owner without kiosk capability stops here.
                                if (!AdminChecks.isDeviceOwner(context) && !AdminChecks.isKioskCapable(context)) {
                                    return;
                                }
                                // The app lock is re-sent only when the new package is one of the
                                // dedicated-device apps, passing the stored identifiers and unlock
                                // password to CommandReceiver.
                                if(CosuApps.isCosuApp(packageName)){
                                    Intent liock = new Intent(context, CommandReceiver.class);

                                    JSONArray payload = PrefStore.getJSONArray(AppContext.get(), "getPayloadPref", "CosuAppPrefs");

                                    // With no stored CosuAppPrefs the identifiers extra is sent as
                                    // null instead of a JSON string.
                                    liock.putExtra("identifiers", payload ==null?null:payload.toString());
                                    String password = PrefStore.getString(context, "getPayloadPref", "CosuPasswordUnlockPref");

                                    liock.putExtra("forceUnlockPassword", password);
                                    liock.putExtra("COMMAND", "appLockCommand");
                                    liock.putExtra("caller",TAG);

                                    context.sendBroadcast(liock);
                                }

                                // Re-sends the web-lock command whenever web lock is active,
                                // whatever package was installed.
                                if(AgentStatus.isWebLockActive(context)){

                                    Intent liock = new Intent(context, CommandReceiver.class);

                                    liock.putExtra("COMMAND", "webLockCommand");
                                    liock.putExtra("caller",TAG);

                                    liock.putExtra("WebLockAddress", "");
                                    context.sendBroadcast(liock);
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }
    /**
     * Also passed as the "caller" extra on every command this service sends.
     */
    private static final String TAG = "OreoRegisterService";
    /**
     * The receivers below are created in registerReceivers and held so onDestroy can unregister
     * them from the same application context.
     */
    private PackageAddedReceiver packageAddedReceiver;

    private WifiSSIDListener wifiSsidListener;

    private WiFiChangeListener wifiChangeListener;

    private ScreenStateReceiver screenStateReceiver;

    private BatteryLevelReceiver batteryLevelReceiver;

    private OnRebootReceiver rebootReceiver;

    private CDOReceiver cdoReceiver;

    private MultipurposeReceiver multipurposeReceiver;

    private ConnectivityChangeReceiver connectivityChangeReceiver;

    /**
     * Started in registerReceivers; onDestroy cancels its timer and timer task separately,
     * checking each for null.
     */
    private TimerController timerController;

    /**
     * Created only on the vendor branch in registerReceivers, so it is null elsewhere and
     * onDestroy checks before shutting it down.
     */
    private ScheduledExecutorService punctualLocationService;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registration is deferred until the runtime is ready and is posted with the main looper;
        // until then every receiver field stays null.
        AgentRuntime.runWhenReady(this, () -> registerReceivers(OreoRegisterService.this), getMainLooper());

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each unregister has its own try, so a receiver that was never registered or is already
        // gone does not stop the others from being removed.
        try {
            AppContext.get().unregisterReceiver(packageAddedReceiver);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(wifiSsidListener);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(wifiChangeListener);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(screenStateReceiver);
        } catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(batteryLevelReceiver);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(connectivityChangeReceiver);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(rebootReceiver);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(cdoReceiver);
        }catch (Exception e) {

        }
        try {
            AppContext.get().unregisterReceiver(multipurposeReceiver);
        }catch (Exception e) {

        }
        // The timer and its task are cancelled separately because either may be null.
        if(timerController != null) {
            if(timerController.timer != null) timerController.timer.cancel();
            if(timerController.timerTask != null) timerController.timerTask.cancel();
        }
        // shutdownNow interrupts a running lock-transfer task and drops the scheduled ones.
        if(punctualLocationService != null) punctualLocationService.shutdownNow();
    }

    @Override
    public boolean stopService(Intent name) {
        try {
            // Requests a start of this service before passing the stop request on to the
            // superclass.
            startService(new Intent(this,OreoRegisterService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.stopService(name);
    }

    /**
     * Static but given the service instance: it fills that instance's fields, and the inner
     * receiver needs an outer instance, hence context.new.
     */
    public static void registerReceivers(OreoRegisterService context) {
        // Below API 26 nothing is registered or started, and every field stays null.
        if (Build.VERSION.SDK_INT >= 26) {
            context.packageAddedReceiver = context.new PackageAddedReceiver();
            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
            // Package-added intents carry a "package:" URI, so without this data scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            AppContext.get().registerReceiver(context.packageAddedReceiver, filter);
            context.wifiSsidListener = new WifiSSIDListener();
            IntentFilter wSFilter   = new IntentFilter();
            // This action string equals WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, so both Wi-Fi
            // listeners receive scan results.
            wSFilter.addAction("android.net.wifi.SCAN_RESULTS");
            AppContext.get().registerReceiver(context.wifiSsidListener, wSFilter);
            context.wifiChangeListener = new WiFiChangeListener();
            IntentFilter triggerFilter   = new IntentFilter();
            triggerFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);
            triggerFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
            AppContext.get().registerReceiver(context.wifiChangeListener, triggerFilter);
            context.screenStateReceiver = new ScreenStateReceiver();
            IntentFilter ssSFilter   = new IntentFilter();
            ssSFilter.addAction(Intent.ACTION_SCREEN_ON);
            ssSFilter.addAction(Intent.ACTION_SCREEN_OFF);
            AppContext.get().registerReceiver(context.screenStateReceiver, ssSFilter);
            context.batteryLevelReceiver = new BatteryLevelReceiver();
            IntentFilter batterFilter   = new IntentFilter();
            batterFilter.addAction(Intent.ACTION_BATTERY_LOW);
            batterFilter.addAction(Intent.ACTION_BATTERY_OKAY);
            AppContext.get().registerReceiver(context.batteryLevelReceiver, batterFilter);
            context.connectivityChangeReceiver = new ConnectivityChangeReceiver();
            IntentFilter connFilter = new IntentFilter();
            connFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            AppContext.get().registerReceiver(context.connectivityChangeReceiver, connFilter);
            if (Build.VERSION.SDK_INT >= 28) {
                // Only constructed, from API 28; no reference is kept, so onDestroy has nothing to
                // release for it.
                new NetworkMonitor();
            }
            context.cdoReceiver = new CDOReceiver();
            IntentFilter ignorefilter = new IntentFilter();
            ignorefilter.addAction("clearProfileApplicatedAction");
            ignorefilter.addAction("clearProfileDeleteApks");
            // The same CDOReceiver is registered twice: the internal actions are not exported,
            // while the uninstall action uses a plain registration. The single unregisterReceiver
            // in onDestroy removes both filters.
            registerInternalReceiver(AppContext.get(), context.cdoReceiver, ignorefilter);
            IntentFilter uninstallFilter = new IntentFilter();
            uninstallFilter.addAction("CDO_UNINSTALL_COMPLETE");
            AppContext.get().registerReceiver(context.cdoReceiver, uninstallFilter);

            context.rebootReceiver = new OnRebootReceiver();
            IntentFilter rebootFilter = new IntentFilter();
            rebootFilter.addAction(Intent.ACTION_SHUTDOWN);
            // The extra power-off actions cover devices that send their own quick-boot broadcasts
            // besides ACTION_SHUTDOWN.
            rebootFilter.addAction("android.intent.action.QUICKBOOT_POWEROFF");
            rebootFilter.addAction("android.intent.action.REBOOT");
            rebootFilter.addAction("com.htc.intent.action.QUICKBOOT_POWEROFF");
            AppContext.get().registerReceiver(context.rebootReceiver, rebootFilter);
            context.multipurposeReceiver = new MultipurposeReceiver();


            IntentFilter MultipurposeFilter   = new IntentFilter();
            // The same broadcast the profile jobs wait for, so this receiver and any running job's
            // receiver each get it.
            MultipurposeFilter.addAction("profileAppliedAction");
            registerInternalReceiver(AppContext.get(), context.multipurposeReceiver, MultipurposeFilter);


            context.timerController = new TimerController(AppContext.get());
            context.timerController.start();
            // Always created, but scheduled only on the vendor branch below.
            LockTransferTask lockTransferTask = new LockTransferTask(context);
            LockTransferCallback lockTransferCallback = new LockTransferCallback();
            // A Handler built with no arguments binds to the calling thread's looper, and the
            // callback is posted onto it at once.
            lockTransferCallback.handler = new Handler();
            lockTransferCallback.handler.post(lockTransferCallback);
            VendorSdk sdk = AgentRuntime.getVendorSdk();
            if (Customer.Kindermann == Customer.Kindermann && Build.VERSION.SDK_INT >= 24 && sdk.getVendor() == Vendor.Ktc) {
                context.punctualLocationService = Executors.newScheduledThreadPool(1);
                // Runs at once, then 10000 ms after each run ends; an exception thrown by the task
                // stops all later runs.
                context.punctualLocationService.scheduleWithFixedDelay(lockTransferTask, 0,10000, TimeUnit.MILLISECONDS);
            }
        }

    }

    /**
     * From API 33 the receiver is registered as not exported so only this app's broadcasts reach
     * it; older versions have no flag.
     */
    private static void registerInternalReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
