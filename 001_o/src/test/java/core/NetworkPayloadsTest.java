package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Looper;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowDevicePolicy;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Collectors;

import o.AgentState;
import o.PrefsHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The network knob sets of a profile (Wi-Fi, proxy, APN, VPN, private DNS) as the device applies them. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowDevicePolicy.class)
public class NetworkPayloadsTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED_1003 = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1003;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4; owner; vpnapp com.example.vpn; restart; ";
    private static final String PROFILE_1003 = "mdm.school.example/services/api/v20/mdm/get_payloads/1003.signed.json";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();
    private final DevicePolicyManager dpm = app.getSystemService(DevicePolicyManager.class);
    private final ComponentName admin = new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class);

    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    private List<String> ssids() {
        return app.getSystemService(WifiManager.class).getConfiguredNetworks().stream().map(c -> c.SSID).collect(Collectors.toList());
    }

    private Intent sent(String action) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Intent i : shadowOf(app).getBroadcastIntents()) if (action.equals(i.getAction())) return i;
        return null;
    }

    @Test
    public void checkInAppliesTheNetworkProfile() throws Exception {
        device.run(ENROLLED_1003 + "job 17121987; wait 3", SERVER);

        assertEquals(List.of("\"School-Staff\"", "\"School-Guest\""), ssids());
        assertEquals("10.0.0.5", ShadowDevicePolicy.globalProxy().getHost());
        assertEquals("school.apn", dpm.getOverrideApns(admin).get(0).getApnName());
        assertEquals("com.example.vpn", dpm.getAlwaysOnVpnPackage(admin));
        assertNotNull(sent("profileAppliedAction"));
    }

    @Test
    public void wifiEntryWithoutSsidStopsTheMerge() throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        File profile = new File(server, PROFILE_1003);
        Files.writeString(profile.toPath(), Files.readString(profile.toPath()).replace("\"wifiSSID\": \"School-Guest\", ", ""));

        device.run(ENROLLED_1003 + "job 17121987; wait 3", server);

        assertTrue(ssids().isEmpty());
        assertNull(sent("profileAppliedAction"));
    }

    @Test
    public void wifiCommandUpdatesAKnownNetworkAndFailsOneWithoutSsid() {
        WifiConfiguration known = new WifiConfiguration();
        known.SSID = "\"Lab\"";
        app.getSystemService(WifiManager.class).addNetwork(known);

        new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "wifiCommand").putExtra("UUID", 3)
                .putExtra("UPDATED", "[{\"wifiSSID\": \"Lab\", \"Password\": \"lab-key-123\"}]").putExtra("NEW", "[{\"Password\": \"x\"}]"));

        assertEquals("\"lab-key-123\"", app.getSystemService(WifiManager.class).getConfiguredNetworks().get(0).preSharedKey);
        assertEquals("errorcode_P0702", sent("payloadFail").getStringExtra("errorCode"));
        assertEquals(3, sent("finishPayloadAction").getIntExtra("payloadUuid", -1));
    }

    /** The override APNs once the command's own thread has set them to this one APN. */
    private String overrideApnAfter(Intent command, String expected) throws InterruptedException {
        new CommandReceiver().onReceive(app, command);
        for (int i = 0; i < 50 && !(dpm.getOverrideApns(admin).size() == 1 && dpm.getOverrideApns(admin).get(0).getApnName().equals(expected)); i++) {
            Thread.sleep(100);
        }
        return dpm.getOverrideApns(admin).size() + " " + dpm.getOverrideApns(admin).get(0).getApnName();
    }

    @Test
    public void cellularCommandReplacesTheOldOverrideApns() throws Exception {
        Intent command = new Intent().putExtra("COMMAND", "cellularCommand").putExtra("UUID", 4);
        overrideApnAfter(new Intent(command).putExtra("apnList", "[{\"Name\": \"old.apn\"}]"), "old.apn");

        assertEquals("1 new.apn", overrideApnAfter(new Intent(command).putExtra("apnList", "[{\"Name\": \"new.apn\", \"Bitmask\": 17}]"), "new.apn"));
    }

    @Test
    public void vpnPackageIsSetAlwaysOnWhenItIsAVpnApp() {
        ComponentName service = new ComponentName("com.example.vpn", "com.example.vpn.Tunnel");
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(service);
        shadowOf(app.getPackageManager()).addIntentFilterForService(service, new IntentFilter("android.net.VpnService"));
        shadowOf(dpm).setDeviceOwner(admin);

        new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "VPNPackageCommand")
                .putExtra("appIdentifier", "com.example.vpn").putExtra("UUID", 5));

        assertEquals("com.example.vpn", dpm.getAlwaysOnVpnPackage(admin));
        assertEquals(5, sent("finishPayloadAction").getIntExtra("payloadUuid", -1));
    }

    @Test
    public void privateDnsWithoutAnActiveEnterpriseLicenceOnlyFinishes() {
        new PrivateDnsHandler("{\"DNSProtocol\": \"TLS\", \"ServerName\": \"dns.school.example\"}");

        assertNotNull(sent("finishPayloadAction"));
        assertNull(dpm.getGlobalPrivateDnsHost(admin));
    }

    @Test
    public void staticIpKnobSetWithoutAnAddressFailsWithMissingData() {
        new StaticIpHandler("{\"gateway\": \"10.0.0.1\", \"resetStaticIp\": false, \"setIpAsDHCP\": false}");

        Intent fail = sent("payloadFail");
        assertEquals(13, fail.getIntExtra("payloadType", -1));
        assertEquals("missing data!", fail.getStringExtra("errorMessage"));
    }

    @Test
    public void staticIpResetWithoutABackupFailsThePayload() {
        PrefsHelper.putBoolean(app, "getPayloadPref", "staticIpIsSet", true);

        new StaticIpHandler("{\"resetStaticIp\": true, \"setIpAsDHCP\": false}");

        assertEquals("cannot restore static ip backup!", sent("payloadFail").getStringExtra("errorMessage"));
    }

    @Test
    public void restrictionForbidsChangingThePrivateDnsSetting() {
        shadowOf(dpm).setDeviceOwner(admin);

        new CommandReceiver().onReceive(app, new Intent().putExtra("COMMAND", "restrictionCommand")
                .putExtra("RESTRICTION", "allowConfigPrivateDNS").putExtra("PARAM", false));

        assertTrue(app.getSystemService(android.os.UserManager.class).hasUserRestriction("disallow_config_private_dns"));
        assertEquals("allowConfigPrivateDNS", sent("restrictionInternalQueueBroadcast").getStringExtra("RESTRICTION_NAME"));
    }
}
