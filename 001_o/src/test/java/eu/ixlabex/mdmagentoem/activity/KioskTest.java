package eu.ixlabex.mdmagentoem.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import app.WebViewActivity;
import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowLostModePolicy;
import harness.ShadowPostingWebView;
import harness.ShadowWallpaper;

import java.io.File;
import java.time.Duration;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import o.AgentState;
import o.PrefsHelper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The kiosks of an enrolled device owner, from the profiles of the stand-in server: the app kiosk
 * (device 1005, KioskModeActivity) and the web kiosk (device 1006, ActivityChooserActivity and the
 * web lock), with the kiosk list's and the web lock's URL rules.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowPostingWebView.class, ShadowLostModePolicy.class, ShadowWallpaper.class})
public class KioskTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String APPS = "app org.school.reader Reader; app org.school.dictionary Dictionary;";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(app, app.getPackageName() + ".receiver.IxlabexAgentDeviceAdminReceiver");

    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    private static String checkIn(int deviceId, String installed) {
        return "pref VaultSharedPreferences Hostname=mdm.school.example; pref VaultSharedPreferences BaseUrl=services;"
                + " pref VaultSharedPreferences DeviceId=" + deviceId + "; pref IxlabexAgentPrefs IsEnrolled=true;"
                + " pref InstallationSharedPreferences InstallationStatus=4; owner; " + installed + " restart; job 17121987";
    }

    private List<String> persistentHomes() {
        List<IntentFilter> filters = new ArrayList<>();
        List<ComponentName> homes = new ArrayList<>();
        shadowOf(app.getPackageManager()).getPersistentPreferredActivities(filters, homes, app.getPackageName());
        List<String> names = new ArrayList<>();
        for (ComponentName home : homes) names.add(home.getClassName());
        return names;
    }

    private static String row(ListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(eu.ixlabex.mdmagentoem.R.id.app_title)).getText().toString();
    }

    /** J9: the profile's two apps make the kiosk the persistent home; a tap opens one; no apps ends the kiosk. */
    @Test
    public void appKioskIsTheHomeAndEndsWithAnEmptyList() throws Exception {
        device.run(checkIn(1005, APPS), SERVER);
        Activity kiosk = device.screen();
        assertTrue(kiosk instanceof KioskModeActivity);
        assertEquals(List.of(KioskModeActivity.class.getName()), persistentHomes());
        ListView list = kiosk.findViewById(eu.ixlabex.mdmagentoem.R.id.app_list);
        assertEquals("Reader", row(list, 0));
        assertEquals("Dictionary", row(list, 1));
        assertTrue(List.of(dpm.getLockTaskPackages(admin)).containsAll(List.of("org.school.reader", "org.school.dictionary")));

        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("org.school.dictionary", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());

        device.run("broadcast x --component core.CommandReceiver --es COMMAND appLockCommand", SERVER);
        assertEquals("internal.MainActivity", device.screen().getClass().getName());
        assertTrue(persistentHomes().isEmpty());
        assertEquals(0, dpm.getLockTaskPackages(admin).length);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                app.getPackageManager().getComponentEnabledSetting(new ComponentName(app, KioskModeActivity.class)));
    }

    /** An allowed app removed while the kiosk shows it: the list draws its rows again. */
    @Test
    public void kioskListRedrawsAfterAnAllowedAppIsRemoved() throws Exception {
        device.run(checkIn(1005, APPS), SERVER);
        ListView list = device.screen().findViewById(eu.ixlabex.mdmagentoem.R.id.app_list);
        shadowOf(app.getPackageManager()).removePackage("org.school.reader");
        ((ArrayAdapter<?>) list.getAdapter()).notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Dictionary", row(list, 1));
    }

    /** An app-lock payload without a force-unlock password opens the kiosk all the same. */
    @Test
    public void appKioskOpensWithoutAForceUnlockPassword() throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Path profile = new File(server, "mdm.school.example/services/api/v20/mdm/get_payloads/1005.signed.json").toPath();
        Files.writeString(profile, Files.readString(profile).replace("\"forceUnlockPassword\": \"\", ", ""));
        device.run(checkIn(1005, APPS), server);
        assertTrue(device.screen() instanceof KioskModeActivity);
    }

    /** The kiosk list keeps the installed apps only, says so, and opens the first installed one. */
    @Test
    public void kioskListSkipsAppsNotInstalled() throws Exception {
        device.run("owner; app org.school.reader Reader", SERVER);
        Intent command = new Intent().setClassName(app, "core.CommandReceiver").putExtra("COMMAND", "appLockCommand")
                .putExtra("identifiers", "[\"org.missing.app\",\"org.school.reader\"]").putExtra("forceOpeningApp", true);
        app.sendBroadcast(command);
        shadowOf(Looper.getMainLooper()).idle();
        Intent kioskStart = shadowOf(app).getNextStartedActivity();
        assertEquals(KioskModeActivity.class.getName(), kioskStart.getComponent().getClassName());

        KioskModeActivity kiosk = Robolectric.buildActivity(KioskModeActivity.class, kioskStart).setup().get();
        ListView list = kiosk.findViewById(eu.ixlabex.mdmagentoem.R.id.app_list);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("org.school.reader", list.getAdapter().getItem(0));
        assertEquals(app.getString(eu.ixlabex.mdmagentoem.R.string.appNotInstalledOnDevice), ShadowToast.getTextOfLatestToast());
        assertEquals("org.school.reader", shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
    }

    /** J10: the web-kiosk profile makes the chooser the home and opens its site from the server; the filter refuses a link. */
    @Test
    public void webKioskLoadsTheSiteAndRefusesBlacklistedLinks() throws Exception {
        device.run(checkIn(1006, ""), SERVER);
        assertEquals(List.of(ActivityChooserActivity.class.getName()), persistentHomes());
        assertArrayEquals(new String[] {"https://kiosk.school.example/welcome.html", app.getPackageName(), "com.android.vending"},
                dpm.getLockTaskPackages(admin));
        WebViewActivity web = (WebViewActivity) device.screen();
        WebView view = web.findViewById(0x7f080075);
        assertEquals("https://kiosk.school.example/welcome.html", shadowOf(view).getLastLoadedUrl());
        WebViewClient client = shadowOf(view).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(view, "https://games.example/play"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://kiosk.school.example/timetable.html"));
    }

    /** With a white list only its hosts and the main address open; the main address is never blacklisted. */
    @Test
    public void webLockUrlRules() throws Exception {
        JSONObject filter = new JSONObject().put("whiteList", new JSONArray().put("library.example"))
                .put("blackList", new JSONArray().put("school.example").put("*"));
        PrefsHelper.putJson(app, "getPayloadPref", "webFilterConfig", filter);
        PrefsHelper.putString(app, "getPayloadPref", "webLockMainAddress", "https://kiosk.school.example/welcome.html");
        Intent open = new Intent(app, WebViewActivity.class).putExtra("WebLockAddress", "https://kiosk.school.example/welcome.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView view = web.findViewById(0x7f080075);
        WebViewClient client = shadowOf(view).getWebViewClient();

        assertFalse(client.shouldOverrideUrlLoading(view, "https://kiosk.school.example/welcome.html"));
        assertFalse(client.shouldOverrideUrlLoading(view, "https://library.example/books"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://news.example/"));
        assertEquals(app.getString(0x7f0f01ab), ShadowToast.getTextOfLatestToast());
    }

    /** The Back key takes the web lock one page back in its history. */
    @Test
    public void backKeyGoesBackInTheWebLocksHistory() {
        PrefsHelper.putString(app, "getPayloadPref", "webLockMainAddress", "https://kiosk.school.example/welcome.html");
        Intent open = new Intent(app, WebViewActivity.class).putExtra("WebLockAddress", "https://kiosk.school.example/welcome.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open).setup().get();
        WebView view = web.findViewById(0x7f080075);
        shadowOf(view).setCanGoBack(true);

        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        web.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

        assertEquals(1, shadowOf(view).getGoBackInvocations());
    }
}
