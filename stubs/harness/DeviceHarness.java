package harness;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.webkit.WebView;
import android.widget.EditText;
import java.net.HttpURLConnection;
import java.net.URL;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Stand-in for the device and adb: boots the app under Robolectric from the manifest and does what
 * the device or adb would do.
 *
 * <p>Robolectric creates the Application named in the manifest (and runs its onCreate) before this
 * test starts. Then the commands of the system property {@code device} run in order, separated by
 * ';' (none: {@code launch}):
 * <pre>
 *   pref FILE KEY=VALUE        write a SharedPreferences value (true/false, an integer, else a string)
 *   launch                     start the manifest's MAIN/LAUNCHER activity
 *   start CLASS [extras]       start an activity; extras: --es K V, --ez K true|false, --ei K N, --el K N
 *   broadcast ACTION [extras] [--component CLASS]
 *                              extras also: --admin-es K V, --admin-ez K true|false, --admin-ei K N
 *                              (the provisioning admin extras bundle, as the system passes it on),
 *                              --user (the device's user, as the system's password broadcasts name it),
 *                              --data URI (e.g. package:com.example.app)
 *   service CLASS              the system starts (or binds) a service of the app; prints the
 *                              receivers it registers
 *   started CLASS              the system runs a service the app started (onStartCommand with its intent)
 *   show FILE                  print the values of a SharedPreferences file
 *   job ID                     run the job scheduled with that id
 *   click ID                   click a view of the screen (id name or 0x7f... number)
 *   item ID N                  tap row N (from 0) of the list ID; hold ID N: long-press it
 *   back                       the Back key on the screen in front
 *   type ID TEXT               type a text into a field of the screen
 *   provision                  the system's provisioning screen, asked for by the app, succeeds:
 *                              the app becomes device (or profile) owner, gets RESULT_OK, the
 *                              PROFILE_PROVISIONING_COMPLETE broadcast and the PROVISIONING_SUCCESSFUL screen
 *   restart                    the app's process starts again: Application.onCreate runs again on the
 *                              stored state (as after a reboot; the prefs set by pref then count)
 *   wait SECONDS               time passes on the device (delayed tasks and timers are due)
 *   serial TEXT                the device's serial number
 *   manufacturer TEXT          the device's manufacturer
 *   owner                      the app is device owner from the start, as on an OEM device image
 *   support [control]          the remote-support server (stand-in) asks to share the screen
 *                              (with control: also to control it)
 *   capture ok|deny            the system's screen-capture consent, asked for by the app, answers
 *   action ID TITLE            the user taps the action TITLE of the notification with id ID
 *   overlay                    the user lets the app draw over other apps (its message screens)
 *   push CONTEXT               a push message of the management server reaches the app's push
 *                              receiver (e.g. ENROLL_OK;GET_PAYLOADS)
 *   board ktc                  the device is an Android 9 TV of the Ktc board type: its system service
 *                              ktc_service (stand-in) is up and the vendor package is installed; the
 *                              report then ends with the TV service's values
 *   board ktc-oem              the same, on the OEM board: also its open SDK service customOpenSdk
 *                              (stand-in; locks, schedules) is up
 *   location LAT LON           the device's location (its GPS has a fix there, location is on)
 *   app PACKAGE [LABEL]        another app is installed: its label, icon and launcher activity; the
 *                              report then lists the apps (hidden or not, their managed configuration)
 *                              and the package installer's sessions (the installer installs what the
 *                              app commits and removes what it asks to uninstall)
 *   link URL                   the user taps a link to URL on the page of the web view on the screen
 *   vpnapp PKG                 an app with a VPN service is installed (always-on VPN can name it)
 *   crash TEXT                 the app's main thread throws an uncaught exception with that message (it
 *                              reaches the app's default handler, as on the device)
 *   battery PERCENT            the device's battery is at that level, on battery (the system's sticky
 *                              ACTION_BATTERY_CHANGED and the battery service say so)
 *   web                        the page that the app's web view shows runs its script: calls of the
 *                              form NAME.METHOD('TEXT') reach the app's JavaScript interface NAME
 * </pre>
 * The stand-in management server ({@link ManagementServer}) runs for the whole run, answering from
 * the folder of the system property {@code server} (default stubs/server/data); the harness waits
 * for the agent's requests and answers after each command.
 * The pref commands run first, before all others, but after Application.onCreate: they set state
 * that the activities, receivers and jobs read. Activities that the app starts are followed as on a
 * device. At the end it prints the screen, the notifications, the log, the started services and the sent broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, ShadowLostModePolicy.class, ShadowWallpaper.class})
public class DeviceHarness {
    private Application app;
    private final List<Activity> launched = new ArrayList<>();
    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();
    private final List<Intent> sentByHarness = new ArrayList<>();
    private ManagementServer server;
    /** Requests still queued from an earlier run in this process (the queues are static). */
    private final java.util.Set<Object> staleRequests = java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<>());
    /** The system screen the app asked for last, and the app's screen that asked. */
    private Intent systemScreen;
    private Activity systemScreenAskedBy;
    /** The TV board's system service, once the board command has set it up. */
    private com.galtalin.main.service.host.KtcService ktc;
    private com.galtalin.main.service.host.OpenSdkService oem;

    @Test
    public void run() throws Exception {
        run(System.getProperty("device", ""), new File(System.getProperty("server", "stubs/server/data")));
    }

    /** Runs the commands (as the property {@code device}) against the stand-in server answering from that folder. */
    public void run(String device, File serverFolder) throws Exception {
        app = RuntimeEnvironment.getApplication();
        staleRequests.clear();
        staleRequests.addAll(queuedRequests());
        server = ManagementServer.start(serverFolder,
                () -> app.getSystemService(android.net.ConnectivityManager.class).getActiveNetworkInfo() != null);
        com.google.firebase.R.write();
        addProvisioningScreen();
        // The device's download manager numbers its downloads from 1
        long downloads = org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowDownloadManager.class, "queueCounter");
        org.robolectric.util.ReflectionHelpers.setStaticField(org.robolectric.shadows.ShadowDownloadManager.class, "queueCounter", Math.max(downloads, 0L));
        // A phone or tablet: its lock screen can be secured (and show the owner's note)
        shadowOf(app.getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_SECURE_LOCK_SCREEN, true);
        // The device plays any sound file (each lasts ten minutes, longer than a run)
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        List<List<String>> commands = new ArrayList<>();
        for (String text : device.split(";")) {
            List<String> words = words(text);
            if (words.isEmpty()) continue;
            if (words.get(0).equals("pref")) pref(words); else commands.add(words);
        }
        if (commands.isEmpty()) commands.add(List.of("launch"));
        try {
            idle();
            for (List<String> words : commands) {
                System.out.println("> " + String.join(" ", words));
                execute(words);
                idle();
                runDownloads();
                installCommittedSessions();
                uninstallRequestedApps();
                followActivityStarts();
            }
        } finally {
            printReport();
            server.stop();
        }
    }

    private void execute(List<String> w) throws Exception {
        String pkg = app.getPackageName();
        switch (w.get(0)) {
            case "launch":
                Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
                if (found.isEmpty()) throw new IllegalStateException("no MAIN/LAUNCHER activity in the manifest");
                ActivityInfo info = found.get(0).activityInfo;
                startActivity(main.setClassName(info.packageName, info.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case "start":
                startActivity(extras(new Intent().setClassName(pkg, className(w.get(1))), w, 2));
                break;
            case "broadcast":
                Intent broadcast = extras(new Intent(w.get(1)), w, 2);
                sentByHarness.add(broadcast);
                app.sendBroadcast(broadcast);
                break;
            case "service":
                int before = shadowOf(app).getRegisteredReceivers().size();
                Robolectric.buildService(Class.forName(className(w.get(1))).asSubclass(android.app.Service.class)).create();
                idle();
                List<org.robolectric.shadows.ShadowApplication.Wrapper> registered = shadowOf(app).getRegisteredReceivers();
                for (org.robolectric.shadows.ShadowApplication.Wrapper r : registered.subList(before, registered.size())) {
                    List<String> actions = new ArrayList<>();
                    r.getIntentFilter().actionsIterator().forEachRemaining(actions::add);
                    System.out.println("registered " + r.getBroadcastReceiver().getClass().getName() + " " + actions);
                }
                break;
            case "started":
                Intent start = null;
                for (Intent started : shadowOf(app).getAllStartedServices()) {
                    if (started.getComponent() != null && started.getComponent().getClassName().equals(className(w.get(1)))) start = started;
                }
                if (start == null) throw new IllegalStateException("the app has not started " + w.get(1));
                Robolectric.buildService(Class.forName(className(w.get(1))).asSubclass(android.app.Service.class), start).create().startCommand(0, 1);
                break;
            case "show":
                System.out.println(new TreeSet<>(app.getSharedPreferences(w.get(1), 0).getAll().entrySet().stream()
                        .map(String::valueOf).collect(java.util.stream.Collectors.toList())));
                break;
            case "job":
                runJob(Integer.parseInt(w.get(1)));
                break;
            case "click":
                click(w.get(1));
                break;
            case "back":
                screen().onBackPressed();
                break;
            case "item":
            case "hold":
                listRow(w.get(0).equals("hold"), (android.widget.AbsListView) view(w.get(1)), Integer.parseInt(w.get(2)));
                break;
            case "type":
                ((EditText) view(w.get(1))).setText(String.join(" ", w.subList(2, w.size())));
                break;
            case "provision":
                provision();
                break;
            case "web":
                web();
                break;
            case "owner":
                makeOwner(new ComponentName(pkg, pkg + ".receiver.IxlabexAgentDeviceAdminReceiver"), true);
                break;
            case "restart":
                app.onCreate();
                break;
            case "wait":
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(w.get(1))));
                break;
            case "manufacturer":
                ShadowBuild.setManufacturer(w.get(1));
                break;
            case "support":
                startActivity(RemoteSupportServer.shareRequest(app, w.size() > 1 && w.get(1).equals("control")));
                break;
            case "capture":
                if (systemScreen == null) throw new IllegalStateException("the app has not asked for a system screen");
                shadowOf(systemScreenAskedBy).receiveResult(systemScreen, w.get(1).equals("ok") ? Activity.RESULT_OK : Activity.RESULT_CANCELED,
                        w.get(1).equals("ok") ? new Intent().putExtra("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", "granted") : null);
                systemScreen = null;
                break;
            case "action":
                notificationAction(Integer.parseInt(w.get(1)), String.join(" ", w.subList(2, w.size())));
                break;
            case "overlay":
                org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
                break;
            case "serial":
                ShadowBuild.setSerial(w.get(1));
                break;
            case "push":
                Intent push = new Intent().setClassName(pkg, pkg + ".receiver.NotificationReceiver");
                push.putExtra("ReceivedMessageData", new o.ReceivedMessageData(java.util.Map.of("type", "MDM", "context", w.get(1))));
                sentByHarness.add(push);
                app.sendBroadcast(push);
                break;
            case "board":
                board(w.get(1));
                break;
            case "location":
                location(Double.parseDouble(w.get(1)), Double.parseDouble(w.get(2)));
                break;
            case "app":
                installApp(w.get(1), String.join(" ", w.subList(2, w.size())));
                break;
            case "link":
                link(w.get(1));
                break;
            case "vpnapp":
                vpnApp(w.get(1));
                break;
            case "crash":
                Thread mainThread = Looper.getMainLooper().getThread();
                Thread.UncaughtExceptionHandler handler = mainThread.getUncaughtExceptionHandler();
                if (handler != null) handler.uncaughtException(mainThread, new RuntimeException(String.join(" ", w.subList(1, w.size()))));
                break;
            case "battery":
                battery(Integer.parseInt(w.get(1)));
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + String.join(" ", w));
        }
    }

    /** The device is a TV of that board type: Android 9, its vendor package and its system service. */
    private void board(String type) {
        if (!type.equals("ktc") && !type.equals("ktc-oem")) throw new IllegalArgumentException("unknown board: " + type);
        org.robolectric.util.ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 28);
        ktc = new com.galtalin.main.service.host.KtcService();
        installBoard(app, ktc);
        if (type.equals("ktc-oem")) {
            oem = new com.galtalin.main.service.host.OpenSdkService();
            org.robolectric.shadows.ShadowServiceManager.addBinderService(com.galtalin.main.service.host.OpenSdkService.NAME,
                    com.open.sdk.service.IOpenSdkService.class, oem);
        }
    }

    /** The TV board's vendor package and its system service ktc_service (the stand-in tv) on the device. */
    public static void installBoard(Application app, com.galtalin.main.service.host.KtcService tv) {
        android.content.pm.PackageInfo vendor = new android.content.pm.PackageInfo();
        vendor.packageName = com.galtalin.main.service.host.KtcService.PACKAGE;
        vendor.applicationInfo = new android.content.pm.ApplicationInfo();
        vendor.applicationInfo.packageName = vendor.packageName;
        shadowOf(app.getPackageManager()).installPackage(vendor);
        org.robolectric.shadows.ShadowServiceManager.addBinderService(com.galtalin.main.service.host.KtcService.NAME,
                com.galtalin.main.service.IKtcService.class, tv);
    }

    /** A link tapped on the page: the app's web view client may refuse it, else the web view opens it. */
    private void link(String url) {
        WebView webView = screen() == null ? null : find(screen().getWindow().getDecorView(), WebView.class);
        if (webView == null) throw new IllegalStateException("no web view on the screen");
        android.webkit.WebViewClient client = shadowOf(webView).getWebViewClient();
        if (client != null && client.shouldOverrideUrlLoading(webView, url)) {
            System.out.println("(the app refused the link " + url + ")");
        } else {
            webView.loadUrl(url);
        }
    }

    /** Another app on the device, with a label, an icon and a MAIN/LAUNCHER activity. */
    private void installApp(String packageName, String label) {
        apps.add(packageName);
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        if (!label.isEmpty()) info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.icon = android.R.drawable.sym_def_app_icon;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".MainActivity");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    /** An app with a VPN service (android.net.VpnService) is installed on the device. */
    private void vpnApp(String packageName) {
        ComponentName service = new ComponentName(packageName, packageName + ".VpnService");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.net.VpnService"));
    }

    /** Apps installed by the app command, listed by the report. */
    private final List<String> apps = new ArrayList<>();

    /** The apps of the app command (hidden or not, their managed configuration) and the installer's sessions. */
    private void printApps() {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(app.getPackageName(), app.getPackageName() + ".receiver.IxlabexAgentDeviceAdminReceiver");
        System.out.println("== apps");
        for (String name : apps) {
            Bundle config = dpm.getApplicationRestrictions(admin, name);
            System.out.println(name + (dpm.isApplicationHidden(admin, name) ? " hidden" : " visible")
                    + (config.isEmpty() ? "" : " config " + new TreeSet<>(config.keySet().stream()
                            .map(k -> k + "=" + config.get(k)).collect(java.util.stream.Collectors.toList()))));
        }
        for (android.content.pm.PackageInstaller.SessionInfo session : app.getPackageManager().getPackageInstaller().getAllSessions()) {
            System.out.println("installer session " + session.getSessionId() + " " + session.getAppPackageName()
                    + (installed.contains(session.getSessionId()) ? " committed, installed" : " open"));
        }
    }

    /** Downloads the system's download manager has finished. */
    private final java.util.Set<Long> downloaded = new java.util.HashSet<>();

    /**
     * The system's download manager fetches the app's enqueued downloads (through the device's
     * network, i.e. from the stand-in server) into their destination files and announces each.
     */
    private void runDownloads() throws Exception {
        java.util.Map<Long, android.app.DownloadManager.Request> requests =
                org.robolectric.util.ReflectionHelpers.getStaticField(org.robolectric.shadows.ShadowDownloadManager.class, "requestMap");
        java.util.Map<Long, android.app.DownloadManager.Request> queued = new java.util.TreeMap<>(requests);
        for (java.util.Map.Entry<Long, android.app.DownloadManager.Request> entry : queued.entrySet()) {
            if (!downloaded.add(entry.getKey())) continue;
            org.robolectric.shadows.ShadowDownloadManager.ShadowRequest request = Shadow.extract(entry.getValue());
            boolean ok = false;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri().toString()).openConnection();
                if (connection.getResponseCode() == 200) {
                    File target = new File(request.getDestination().getPath());
                    target.getParentFile().mkdirs();
                    try (java.io.InputStream in = connection.getInputStream()) {
                        java.nio.file.Files.copy(in, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                    }
                    request.setTotalSize(target.length());
                    request.setBytesSoFar(target.length());
                    ok = true;
                }
            } catch (java.io.IOException e) {
                System.out.println("download " + entry.getKey() + " failed: " + e);
            }
            request.setStatus(ok ? android.app.DownloadManager.STATUS_SUCCESSFUL : android.app.DownloadManager.STATUS_FAILED);
            app.sendBroadcast(new Intent(android.app.DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .putExtra(android.app.DownloadManager.EXTRA_DOWNLOAD_ID, (long) entry.getKey()));
            idle();
        }
    }

    /** The system's package installer removes the apps the app asked it to uninstall, and says so. */
    private void uninstallRequestedApps() throws Exception {
        android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        for (String name : new ArrayList<>(apps)) {
            android.content.IntentSender asked = shadowOf(installer).getLastUninstalledStatusReceiver(name);
            if (asked == null || !apps.remove(name)) continue;
            shadowOf(app.getPackageManager()).deletePackage(name);
            asked.sendIntent(app, 0, new Intent().putExtra(android.content.pm.PackageInstaller.EXTRA_STATUS,
                    android.content.pm.PackageInstaller.STATUS_SUCCESS), null, null);
            System.out.println("uninstalled " + name);
            idle();
        }
    }

    /** Sessions the system has installed. */
    private final java.util.Set<Integer> installed = new java.util.HashSet<>();

    /** The system's package installer installs the sessions the app has committed. */
    private void installCommittedSessions() throws Exception {
        android.content.pm.PackageInstaller installer = app.getPackageManager().getPackageInstaller();
        for (android.content.pm.PackageInstaller.SessionInfo session : installer.getAllSessions()) {
            int id = session.getSessionId();
            Object committedTo = org.robolectric.util.ReflectionHelpers.getField(Shadow.extract(installer.openSession(id)), "statusReceiver");
            if (committedTo == null || !installed.add(id)) continue;
            if (!apps.contains(session.getAppPackageName())) installApp(session.getAppPackageName(), "");
            shadowOf(installer).setSessionSucceeds(id);
            idle();
        }
    }

    /** The device's managed-provisioning screen, which the welcome screen asks for. */
    private void addProvisioningScreen() {
        ComponentName screen = new ComponentName("com.android.managedprovisioning",
                "com.android.managedprovisioning.preprovisioning.PreProvisioningActivity");
        IntentFilter filter = new IntentFilter();
        filter.addAction(DevicePolicyManager.ACTION_PROVISION_MANAGED_DEVICE);
        filter.addAction(DevicePolicyManager.ACTION_PROVISION_MANAGED_PROFILE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(screen);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(screen, filter);
    }

    /** The user taps the action with this title on the notification with this id. */
    private void notificationAction(int id, String title) throws Exception {
        for (android.service.notification.StatusBarNotification posted : app.getSystemService(android.app.NotificationManager.class).getActiveNotifications()) {
            if (posted.getId() != id || posted.getNotification().actions == null) continue;
            for (android.app.Notification.Action action : posted.getNotification().actions) {
                if (title.contentEquals(action.title)) {
                    action.actionIntent.send();
                    return;
                }
            }
        }
        throw new IllegalStateException("no action " + title + " on notification " + id);
    }

    private void provision() throws Exception {
        if (systemScreen == null || systemScreen.getAction() == null || !systemScreen.getAction().startsWith("android.app.action.PROVISION_MANAGED")) {
            throw new IllegalStateException("the app has not asked for provisioning");
        }
        ComponentName admin = systemScreen.getParcelableExtra(DevicePolicyManager.EXTRA_PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME, ComponentName.class);
        makeOwner(admin, systemScreen.getAction().equals(DevicePolicyManager.ACTION_PROVISION_MANAGED_DEVICE));
        if (!systemScreenAskedBy.isFinishing()) shadowOf(systemScreenAskedBy).receiveResult(systemScreen, Activity.RESULT_OK, null);
        systemScreen = null;
        idle();
        app.sendBroadcast(new Intent(android.app.admin.DeviceAdminReceiver.ACTION_PROFILE_PROVISIONING_COMPLETE).setComponent(admin));
        idle();
        Intent done = new Intent(DevicePolicyManager.ACTION_PROVISIONING_SUCCESSFUL).setPackage(app.getPackageName());
        if (app.getPackageManager().resolveActivity(done, 0) != null) startActivity(done.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Opens the page of the web view on the screen or its dialog, as the device's browser would, and runs its script calls. */
    private void web() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WebView webView = dialog != null && dialog.isShowing() ? find(dialog.getWindow().getDecorView(), WebView.class) : null;
        if (webView == null && screen() != null) webView = find(screen().getWindow().getDecorView(), WebView.class);
        if (webView == null) throw new IllegalStateException("no web view on the screen");
        ShadowPostingWebView browser = Shadow.extract(webView);
        HttpURLConnection page = (HttpURLConnection) new URL(browser.getLastLoadedUrl()).openConnection();
        if (browser.postData != null) {
            page.setRequestMethod("POST");
            page.setDoOutput(true);
            page.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            page.getOutputStream().write(browser.postData);
        }
        String html = new String(page.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        Matcher call = Pattern.compile("(\\w+)\\.(\\w+)\\('([^']*)'\\)").matcher(html);
        while (call.find()) {
            Object bridge = browser.getJavascriptInterface(call.group(1));
            if (bridge != null) bridge.getClass().getMethod(call.group(2), String.class).invoke(bridge, call.group(3));
        }
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private void makeOwner(ComponentName admin, boolean device) {
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        shadowOf(dpm).setActiveAdmin(admin);
        // As on the device, the package of an active admin is never hidden
        shadowOf(dpm).failSetApplicationHiddenFor(List.of(admin.getPackageName()));
        if (device) {
            shadowOf(dpm).setDeviceOwner(admin);
        } else {
            shadowOf(dpm).setProfileOwner(admin);
        }
    }

    /** The device's GPS has a fix at this place; location is on and the agent (an owner) may read it. */
    private void location(double latitude, double longitude) {
        LocationManager manager = app.getSystemService(LocationManager.class);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setAccuracy(5);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(fix);
    }

    /** The device's battery is at that level and discharging, as the system's battery service reports it. */
    private void battery(int percent) {
        Intent changed = new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(android.os.BatteryManager.EXTRA_LEVEL, percent)
                .putExtra(android.os.BatteryManager.EXTRA_SCALE, 100).putExtra(android.os.BatteryManager.EXTRA_PLUGGED, 0)
                .putExtra(android.os.BatteryManager.EXTRA_STATUS, android.os.BatteryManager.BATTERY_STATUS_DISCHARGING);
        sentByHarness.add(changed);
        app.sendStickyBroadcast(changed);
        shadowOf(app.getSystemService(android.os.BatteryManager.class)).setIntProperty(android.os.BatteryManager.BATTERY_PROPERTY_CAPACITY, percent);
    }

    private void pref(List<String> w) {
        String file = w.get(1);
        int eq = w.get(2).indexOf('=');
        String key = w.get(2).substring(0, eq);
        String value = w.get(2).substring(eq + 1);
        SharedPreferences.Editor editor = app.getSharedPreferences(file, 0).edit();
        if (value.equals("true") || value.equals("false")) {
            editor.putBoolean(key, Boolean.parseBoolean(value));
        } else if (value.matches("-?\\d{1,9}")) {
            editor.putInt(key, Integer.parseInt(value));
        } else {
            editor.putString(key, value);
        }
        editor.commit();
    }

    private Intent extras(Intent intent, List<String> w, int from) {
        for (int i = from; i < w.size(); i++) {
            switch (w.get(i)) {
                case "--es": intent.putExtra(w.get(++i), w.get(++i)); break;
                case "--ez": intent.putExtra(w.get(++i), Boolean.parseBoolean(w.get(++i))); break;
                case "--ei": intent.putExtra(w.get(++i), Integer.parseInt(w.get(++i))); break;
                case "--el": intent.putExtra(w.get(++i), Long.parseLong(w.get(++i))); break;
                case "--component": intent.setClassName(app.getPackageName(), className(w.get(++i))); break;
                case "--data": intent.setData(android.net.Uri.parse(w.get(++i))); break;
                case "--user": intent.putExtra(Intent.EXTRA_USER, android.os.Process.myUserHandle()); break;
                case "--admin-es": adminExtras(intent).putString(w.get(++i), w.get(++i)); break;
                case "--admin-ez": adminExtras(intent).putBoolean(w.get(++i), Boolean.parseBoolean(w.get(++i))); break;
                case "--admin-ei": adminExtras(intent).putInt(w.get(++i), Integer.parseInt(w.get(++i))); break;
                default: throw new IllegalArgumentException("unknown option: " + w.get(i));
            }
        }
        return intent;
    }

    /** The intent's provisioning admin extras bundle (EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE), made on first use. */
    private static PersistableBundle adminExtras(Intent intent) {
        PersistableBundle extras = intent.getParcelableExtra(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE, PersistableBundle.class);
        if (extras == null) {
            extras = new PersistableBundle();
            intent.putExtra(DevicePolicyManager.EXTRA_PROVISIONING_ADMIN_EXTRAS_BUNDLE, extras);
        }
        return extras;
    }

    private void runJob(int id) throws Exception {
        JobInfo job = app.getSystemService(JobScheduler.class).getPendingJob(id);
        if (job == null) throw new IllegalArgumentException("no job scheduled with id " + id);
        Class<?> cls = Class.forName(job.getService().getClassName());
        JobService service = (JobService) Robolectric.setupService(cls.asSubclass(JobService.class));
        // JobParameters has no public constructor; this is the one of API 35.
        JobParameters params = new JobParameters(null, null, id, job.getExtras(), job.getTransientExtras(),
                job.getClipData(), job.getClipGrantFlags(), false, false, false, null, null, null);
        service.onStartJob(params);
    }

    private void click(String name) {
        view(name).performClick();
    }

    /** Taps (or long-presses) a row of a list, as the user's finger would. */
    private void listRow(boolean hold, android.widget.AbsListView list, int row) {
        View rowView = list.getChildAt(row - list.getFirstVisiblePosition());
        long id = list.getAdapter().getItemId(row);
        if (!hold) {
            list.performItemClick(rowView, row, id);
        } else if (list.getOnItemLongClickListener() != null) {
            list.getOnItemLongClickListener().onItemLongClick(list, rowView, row, id);
        }
    }

    private View view(String name) {
        int id = name.startsWith("0x") ? Integer.parseUnsignedInt(name.substring(2), 16)
                : app.getResources().getIdentifier(name, "id", app.getPackageName());
        Activity screen = screen();
        View view = id == 0 || screen == null ? null : screen.findViewById(id);
        if (view == null) throw new IllegalArgumentException("no view " + name + " on the screen");
        return view;
    }

    /** Starts the activities that the app asked for, as the device would, at most 20 in a row. */
    private void followActivityStarts() throws Exception {
        for (int hop = 0; hop < 20; hop++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) return;
            startActivity(next);
            idle();
        }
        System.out.println("(stopped following activity starts after 20)");
    }

    private void startActivity(Intent intent) throws Exception {
        if (intent.getComponent() != null && !intent.getComponent().getPackageName().equals(app.getPackageName())) {
            System.out.println("(other app opened: " + intent.getComponent().flattenToShortString() + ")");
            systemScreen = intent;
            systemScreenAskedBy = screen();
            return;
        }
        String name = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        if (name == null) {
            ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
            if (found == null) {
                System.out.println("(no activity for intent " + describe(intent) + ")");
                return;
            }
            name = found.activityInfo.name;
            if (!found.activityInfo.packageName.equals(app.getPackageName())) {
                System.out.println("(system screen: " + describe(intent) + ")");
                systemScreen = intent;
                systemScreenAskedBy = screen();
                return;
            }
        }
        Class<? extends Activity> cls = Class.forName(name).asSubclass(Activity.class);
        Activity top = screen();
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(new ComponentName(app, cls), 0).launchMode;
        } catch (android.content.pm.PackageManager.NameNotFoundException notDeclared) {
            // started as a plain activity
        }
        if (top != null && top.getClass() == cls && launchMode == ActivityInfo.LAUNCH_SINGLE_TOP) {
            // singleTop: the screen in front takes the intent
            controllers.get(top).newIntent(intent);
        } else {
            org.robolectric.android.controller.ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controllers.put(controller.get(), controller);
            launched.add(controller.get());
        }
        idle();
    }

    /** What reached the stand-in server in the last run. */
    public List<String> received() {
        return server == null ? new ArrayList<>() : server.received();
    }

    /** The app's screen in front. */
    public Activity screen() {
        for (int i = launched.size() - 1; i >= 0; i--) {
            if (!launched.get(i).isFinishing()) return launched.get(i);
        }
        return null;
    }

    /** Runs what is due on the main thread, also the answers of the server, until the agent waits for nothing. */
    private void idle() throws InterruptedException, ReflectiveOperationException {
        long end = System.currentTimeMillis() + 20000;
        long start = System.currentTimeMillis();
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        } while (System.currentTimeMillis() < end && (System.currentTimeMillis() - start < 300
                || server.quietFor() < 500 || requestsInFlight() || !shadowOf(Looper.getMainLooper()).isIdle()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /**
     * The app's network queues (Volley) hold requests not yet answered (on a busy machine they can
     * start late); requests left over from an earlier run in this process don't count.
     */
    private boolean requestsInFlight() throws ReflectiveOperationException {
        for (Object request : queuedRequests()) if (!staleRequests.contains(request)) return true;
        return false;
    }

    /** The requests the app's two Volley queues hold now (Volley keeps them in a private set). */
    private static List<Object> queuedRequests() throws ReflectiveOperationException {
        List<Object> queued = new ArrayList<>();
        java.lang.reflect.Field current = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        current.setAccessible(true);
        for (com.android.volley.RequestQueue queue : new com.android.volley.RequestQueue[]{
                o.RequestQueueManager.requestQueue, o.RequestQueueManager.strictSslRequestQueue}) {
            if (queue == null) continue;
            java.util.Set<?> requests = (java.util.Set<?>) current.get(queue);
            synchronized (requests) {
                queued.addAll(requests);
            }
        }
        return queued;
    }

    private void printReport() {
        Activity screen = screen();
        System.out.println("== screen: " + (screen == null ? "(none)" : screen.getClass().getName()));
        if (screen != null) printView(screen.getWindow().getDecorView(), 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            printView(dialog.getWindow().getDecorView(), 1);
        }
        if (ShadowToast.getLatestToast() != null) System.out.println("== last toast: " + ShadowToast.getTextOfLatestToast());
        List<IntentFilter> homeFilters = new ArrayList<>();
        List<ComponentName> homes = new ArrayList<>();
        shadowOf(app.getPackageManager()).getPersistentPreferredActivities(homeFilters, homes, app.getPackageName());
        for (int i = 0; i < homes.size(); i++) {
            if (homeFilters.get(i).hasCategory(Intent.CATEGORY_HOME)) System.out.println("== persistent home: " + homes.get(i).getClassName());
        }
        try {
            String[] lockTask = app.getSystemService(DevicePolicyManager.class).getLockTaskPackages(
                    new ComponentName(app, app.getPackageName() + ".receiver.IxlabexAgentDeviceAdminReceiver"));
            if (lockTask.length > 0) System.out.println("== lock task packages: " + String.join(", ", lockTask));
        } catch (SecurityException notOwner) {
            // the app is not the device owner
        }
        System.out.println("== notifications");
        for (android.app.Notification n : shadowOf(app.getSystemService(android.app.NotificationManager.class)).getAllNotifications()) {
            System.out.println(n.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
        }
        System.out.println("== log");
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            System.out.println("??VDIWEA".charAt(item.type) + "/" + item.tag + ": " + item.msg
                    + (item.throwable == null ? "" : " " + item.throwable));
        }
        System.out.println("== started services");
        for (Intent i = shadowOf(app).getNextStartedService(); i != null; i = shadowOf(app).getNextStartedService()) {
            System.out.println(describe(i));
        }
        System.out.println("== received by the stand-in server");
        for (String line : server.received()) System.out.println(line);
        System.out.println("== broadcasts sent");
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (sentByHarness.stream().noneMatch(sent -> sent == i)) System.out.println(describe(i));
        }
        printNetwork();
        if (!apps.isEmpty()) printApps();
        if (ktc != null) {
            System.out.println("== TV service ktc_service: picture");
            System.out.println(ktc.picture.values);
            System.out.println("== TV service ktc_service: source");
            System.out.println(ktc.source.values);
            System.out.println("== TV service ktc_service: settings");
            System.out.println(ktc.settings.values);
            System.out.println("== TV service ktc_service: sound (voice, audio)");
            System.out.println(ktc.voice.values + " " + ktc.audio.values);
        }
        if (oem != null) {
            System.out.println("== TV service customOpenSdk: settings");
            System.out.println(oem.settings.values);
        }
    }

    /** The device's network settings, where a payload has set any. */
    private void printNetwork() {
        android.net.wifi.WifiManager wifi = app.getSystemService(android.net.wifi.WifiManager.class);
        DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
        ComponentName admin = new ComponentName(app.getPackageName(), app.getPackageName() + ".receiver.IxlabexAgentDeviceAdminReceiver");
        List<String> lines = new ArrayList<>();
        for (android.net.wifi.WifiConfiguration c : wifi.getConfiguredNetworks()) {
            lines.add("Wi-Fi network " + c.SSID + (c.preSharedKey != null ? " (WPA key)" : " (open)"));
        }
        if (ShadowDevicePolicy.globalProxy() != null) lines.add("global proxy " + ShadowDevicePolicy.globalProxy().getHost() + ":" + ShadowDevicePolicy.globalProxy().getPort());
        try {
            // Only the harness's policy stand-in keeps these; Robolectric's own has none of them.
            List<android.telephony.data.ApnSetting> apns = dpm.getOverrideApns(admin);
            if (apns != null) for (android.telephony.data.ApnSetting apn : apns) lines.add("override APN " + apn.getApnName() + " user " + apn.getUser());
            if (dpm.getAlwaysOnVpnPackage(admin) != null) lines.add("always-on VPN " + dpm.getAlwaysOnVpnPackage(admin));
            if (dpm.getGlobalPrivateDnsHost(admin) != null) lines.add("private DNS " + dpm.getGlobalPrivateDnsHost(admin));
        } catch (RuntimeException e) {
            // not kept on this device stand-in
        }
        for (com.samsung.android.knox.net.apn.ApnSettings apn : com.samsung.android.knox.EnterpriseDeviceManager.getInstance(app).getApnSettingsPolicy().getApnList()) lines.add("enterprise APN " + apn.apn);
        if (lines.isEmpty()) return;
        System.out.println("== network settings");
        for (String line : lines) System.out.println(line);
    }

    private void printView(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) return;
        StringBuilder line = new StringBuilder("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        if (view instanceof android.widget.ImageView && ((android.widget.ImageView) view).getDrawable() != null) line.append(" (image)");
        if (view instanceof WebView) line.append(" url ").append(shadowOf((WebView) view).getLastLoadedUrl());
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) line.append(" hint \"").append(text.getHint()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printView(group.getChildAt(i), depth + 1);
        }
    }

    @SuppressWarnings("deprecation") // Bundle.get: the extras are printed whatever their type
    private static String describe(Intent intent) {
        StringBuilder s = new StringBuilder(intent.getAction() == null ? "" : intent.getAction());
        if (intent.getComponent() != null) s.append(" ").append(intent.getComponent().getClassName());
        if (intent.getData() != null) s.append(" ").append(intent.getData());
        Bundle extras = intent.getExtras();
        if (extras != null) {
            for (String key : new TreeSet<>(extras.keySet())) s.append(" ").append(key).append("=").append(extras.get(key));
        }
        return s.toString().trim();
    }

    private String className(String name) {
        return name.startsWith(".") ? app.getPackageName() + name : name;
    }

    /** Splits a command into words; spaces in "double quotes" stay in the word. */
    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        Matcher m = Pattern.compile("(?:[^\\s\"]|\"[^\"]*\")+").matcher(text);
        while (m.find()) words.add(m.group().replace("\"", ""));
        return words;
    }
}
