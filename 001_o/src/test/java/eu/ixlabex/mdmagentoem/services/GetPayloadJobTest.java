package eu.ixlabex.mdmagentoem.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import harness.DeviceHarness;
import harness.ManagementServer;

import java.io.File;
import java.nio.file.Files;

import o.AgentState;
import o.PrefsHelper;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check-in of an enrolled device owner with the stand-in server (stubs/server/data). */
@RunWith(RobolectricTestRunner.class)
public class GetPayloadJobTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String ENROLLED = "pref VaultSharedPreferences Hostname=mdm.school.example;"
            + " pref VaultSharedPreferences BaseUrl=services; pref VaultSharedPreferences DeviceId=1001;"
            + " pref IxlabexAgentPrefs IsEnrolled=true; pref InstallationSharedPreferences InstallationStatus=4; owner; restart; ";
    private static final String MDM = "mdm.school.example/services/api/v20/mdm/";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    /** Each test is a new process: no check-in is running (the flag lives in the process). */
    @Before
    public void newProcess() {
        AgentState.setRequestRunning(false);
    }

    private JSONObject storedProfiles() {
        return PrefsHelper.getJson(app, "getPayloadPref", "LastProfilesReceived");
    }

    @Test
    public void hourlyJobFetchesTheProfileOfTheServer() throws Exception {
        device.run(ENROLLED + "job 17121987", SERVER);

        assertTrue(storedProfiles().has("7"));
        assertNotNull(PrefsHelper.getString(app, "IxlabexAgentPrefs", "LastMDMCheck"));
    }

    @Test
    public void pushGetPayloadsFetchesTheProfileToo() throws Exception {
        device.run(ENROLLED + "push GET_PAYLOADS", SERVER);

        assertTrue(storedProfiles().has("7"));
    }

    @Test
    public void tenthInvalidAccessLeadsToTheTimeCheckThatStoresTheServerOffset() throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Files.delete(new File(server, MDM + "get_payloads/default.signed.json").toPath());
        Files.writeString(new File(server, MDM + "get_payloads/default.401.json").toPath(), "{\"error\": \"invalid_access\"}");
        Files.writeString(new File(server, MDM + "get_date_time/default.signed.json").toPath(),
                "{\"currentDateTime\": \"2001-01-01T00:00:00Z\"}");

        device.run("pref IxlabexAgentPrefs invalidPayloadCalls=10; " + ENROLLED + "job 17121987", server);

        long offset = PrefsHelper.getJson(app, "IxlabexAgentPrefs", "timeSyncFromCheckDateTime").getLong("currentTimeOffset");
        assertTrue(offset < -365L * 24 * 3600 * 1000);
    }

    @Test
    public void unsignedAnswerIsNotApplied() throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Files.delete(new File(server, MDM + "get_payloads/default.signed.json").toPath());
        Files.writeString(new File(server, MDM + "get_payloads/default.json").toPath(), "{\"resultCode\": 0, \"profiles\": [{\"profileId\": 9}]}");

        device.run(ENROLLED + "job 17121987", server);

        assertFalse(storedProfiles().has("9"));
    }

    @Test
    public void withoutNetworkNothingIsFetched() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        device.run(ENROLLED + "job 17121987", SERVER);

        assertEquals(0, storedProfiles().length());
        assertFalse(AgentState.isRequestRunning());
    }
}
