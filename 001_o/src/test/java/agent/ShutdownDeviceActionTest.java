package agent;

import harness.DeviceHarness;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import com.galtalin.main.service.host.KtcService;
import com.galtalin.main.service.manager.KtcSettingsManager;
import com.galtalin.main.service.manager.KtcSourceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import core.CommandReceiver;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import o.PrefsHelper;

/** The device actions on the Android-9 Ktc board: shutdown, standby (needs its value), rename, HDMI out, OS updates. */
@RunWith(RobolectricTestRunner.class)
public class ShutdownDeviceActionTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final KtcService tv = new KtcService();

    @Before
    public void ktcBoard() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        ReflectionHelpers.setStaticField(KtcSourceManager.class, "mKtcSourceManager", null);
        ReflectionHelpers.setStaticField(KtcSettingsManager.class, "mKtcSettingsManager", null);
        DeviceHarness.installBoard(app, tv);
    }

    private Intent action(String type) {
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", type).putExtra("actionId", "9"));
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> "actionApplicated".equals(i.getAction())).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void theShutdownActionShutsTheBoardDown() {
        action("ShutdownDeviceAction");
        assertTrue(tv.source.values.containsKey("shutdown"));
    }

    @Test
    public void standbyWithoutItsValueIsRefused() {
        assertTrue(action("StandbyAction").getStringExtra("error").contains("errorcode_A3501"));
    }

    @Test
    public void renamingNamesTheBoardAndTheAgent() {
        shadowOf((DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE))
                .setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));
        PackageInfo control = new PackageInfo();
        control.packageName = "eu.ixlabex.control";
        control.applicationInfo = new ApplicationInfo();
        control.applicationInfo.packageName = control.packageName;
        shadowOf(app.getPackageManager()).installPackage(control);

        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", "RenameDeviceAction")
                .putExtra("actionId", "4").putExtra("deviceName", "Room 12"));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Room 12", tv.settings.values.get("DeviceName"));
        assertEquals("Room 12", PrefsHelper.getString(app, "IxlabexAgentPrefs", "deviceName"));
    }

    @Test
    public void theOutputVideoActionSetsTheHdmiOutResolution() {
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", "SetOutputVideoAction")
                .putExtra("resolution", "res4k").putExtra("mute", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, tv.source.values.get("HDMIOUTVersion"));
    }

    @Test
    public void theOsUpdateActionPostponesUpdatesAndNeedsAPolicy() {
        DevicePolicyManager dpm = (DevicePolicyManager) app.getSystemService(Context.DEVICE_POLICY_SERVICE);
        shadowOf(dpm).setDeviceOwner(new ComponentName(app, IxlabexAgentDeviceAdminReceiver.class));
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", "ForceUpdateOsAction")
                .putExtra("actionId", "6").putExtra("osUpdatePolicy", "Postponed"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.app.admin.SystemUpdatePolicy.TYPE_POSTPONE, dpm.getSystemUpdatePolicy().getPolicyType());

        assertTrue(action("ForceUpdateOsAction").getStringExtra("error").contains("errocode_A0702"));
    }
}
