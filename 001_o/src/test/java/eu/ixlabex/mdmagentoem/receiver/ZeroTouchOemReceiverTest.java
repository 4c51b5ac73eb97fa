package eu.ixlabex.mdmagentoem.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import harness.DeviceHarness;
import harness.ManagementServer;
import harness.ShadowPostingWebView;

import internal.MainActivity;

import java.io.File;
import java.nio.file.Files;

import o.PrefsHelper;
import o.RedeemActivity;
import o.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OEM zero-touch: the device asks the stand-in server for its configuration by serial number. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowPostingWebView.class)
public class ZeroTouchOemReceiverTest {
    private static final File SERVER = new File("stubs/server/data");

    private final DeviceHarness device = new DeviceHarness();
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void knownSerialEnrolsThroughTheZeroTouchScreens() throws Exception {
        device.run("owner; serial ZT-0001; broadcast eu.ixlabex.mdmagentoem/.zerotouchoem; wait 6; web; launch", SERVER);

        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "isOEMzerotouch"));
        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "IsEnrolled"));
        assertEquals(MainActivity.class, device.screen().getClass());
    }

    @Test
    public void enrolAnswerWithoutADeviceIdEndsInTheEnrolError() throws Exception {
        File server = ManagementServer.copyOf(SERVER);
        Files.writeString(new File(server, "mdm.school.example/services/api/v20/mdm/enroll/DEMO-LOGIN-TOKEN.json").toPath(), "{}");

        device.run("owner; serial ZT-0001; broadcast eu.ixlabex.mdmagentoem/.zerotouchoem; wait 6; web" + "; wait 10".repeat(30), server);

        assertTrue(PrefsHelper.getBoolean(app, "IxlabexAgentPrefs", "OZTfailed"));
    }

    @Test
    public void unknownSerialLandsOnTheRedeemScreen() throws Exception {
        device.run("owner; serial UNKNOWN-9; broadcast eu.ixlabex.mdmagentoem/.zerotouchoem", SERVER);

        assertEquals("https://mdm.school.example/redeem",
                PrefsHelper.getString(app, "InstallationSharedPreferences", "obtainedRedeemableLink"));
        assertEquals(RedeemActivity.class, device.screen().getClass());
    }

    @Test
    public void repriseOpensTheScreenOfTheSetupState() throws Exception {
        device.run("broadcast eu.ixlabex.mdmagentoem.zerotouchoem_reprise", SERVER);

        assertEquals(WelcomeActivity.class, device.screen().getClass());
    }
}
