package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.widget.TextView;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowPostingWebView;

import internal.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Enrolment through the setup screens against the stand-in management server (stubs/server/data). */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class EnrolmentTest {
    private static final File SERVER = new File("stubs/server/data");
    private static final String UP_TO_THE_CODE = "launch; click suw_navbar_next; provision; launch; click suw_navbar_next;"
            + " click act_qr_button_error; type act_qr_code_edittext_scan ";

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void newDeviceIsEnrolledWithItsActivationCode() throws Exception {
        device.run(UP_TO_THE_CODE + "DEMO-1234; click act_qr_coded_button_retry; web; launch", SERVER);

        assertEquals("mdm.school.example", PrefsHelper.getString(app, "VaultSharedPreferences", "Hostname"));
        assertEquals(1001, PrefsHelper.getInt(app, "VaultSharedPreferences", "DeviceId"));
        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "IsEnrolled"));
        assertEquals(4, PrefsHelper.getInt(app, "InstallationSharedPreferences", "InstallationStatus"));
        assertEquals(MainActivity.class, device.screen().getClass());
    }

    @Test
    public void unknownActivationCodeShowsTheCodeError() throws Exception {
        device.run(UP_TO_THE_CODE + "NO-SUCH-CODE; click act_qr_coded_button_retry", SERVER);

        TextView title = ShadowDialog.getLatestDialog().findViewById(eu.ixlabex.mdmagentoem.R.id.base_message_title);
        assertTrue(title.getText().toString().endsWith("code not valid"));
        assertEquals("", PrefsHelper.getString(app, "VaultSharedPreferences", "Hostname"));
        assertEquals(QrActivity.class, device.screen().getClass());
    }

    @Test
    public void withoutNetworkTheRequirementsStopAtTheConnection() throws Exception {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);

        device.run("start core.RequirementsActivity", SERVER);

        assertEquals(app.getString(eu.ixlabex.mdmagentoem.R.string.error) + ": "
                + app.getString(eu.ixlabex.mdmagentoem.R.string.check_wifi_or_internet), message());
    }

    @Test
    public void deviceClockFarFromTheServerStopsTheRequirements() throws Exception {
        Path server = ManagementServer.copyOf(SERVER).toPath();
        Files.writeString(server.resolve("portal.example/services/api/v20/mdm/get_date_time/default.signed.json"),
                "{\"currentDateTime\": \"2001-01-01T00:00:00Z\"}");

        device.run("start core.RequirementsActivity", server.toFile());

        assertTrue(message().contains(app.getString(eu.ixlabex.mdmagentoem.R.string.wrong_system_time)));
    }

    @Test
    public void ownerWithAnIncompleteAutoconfigGoesOnToTheActivation() throws Exception {
        Path server = ManagementServer.copyOf(SERVER).toPath();
        Path config = server.resolve("portal.vendor.example/services/api/v20/get_config/default.json");
        Files.createDirectories(config.getParent());
        Files.writeString(config, "{\"androidForWork\": 1, \"host\": \"mdm.school.example\", \"baseUrl\": \"services\"}");

        device.run("owner; start core.RequirementsActivity", server.toFile());

        assertEquals(QrActivity.class, device.screen().getClass());
    }

    private String message() {
        return ((TextView) device.screen().findViewById(eu.ixlabex.mdmagentoem.R.id.needed_permissions_message)).getText().toString();
    }
}
