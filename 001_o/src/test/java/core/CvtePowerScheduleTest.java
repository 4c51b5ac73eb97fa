package core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.renvivex.mcuservice.McuSdkService;
import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.SDKSystemHelper;
import com.renvivex.sdk.internal.model.ISDKService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

/** The power management knob set on the Cvte board: each schedule becomes one of the SDK's power tasks. */
@RunWith(RobolectricTestRunner.class)
public class CvtePowerScheduleTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void schedulesBecomeTheBoardsPowerTasks() {
        PackageInfo board = new PackageInfo();
        board.packageName = "com.renvivex.mcuservice";
        board.applicationInfo = new ApplicationInfo();
        board.applicationInfo.packageName = board.packageName;
        shadowOf(app.getPackageManager()).installPackage(board);
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, new McuSdkService());
        OpenSDK.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();

        new CvtePayloadHandler(app, "{\"schedules\":["
                + "\"{\\\"powerStatusType\\\":1,\\\"schedule\\\":{\\\"fromTime\\\":\\\"07:30\\\",\\\"toTime\\\":\\\"00:00\\\",\\\"weekdays\\\":\\\"0111110\\\"}}\","
                + "\"{\\\"powerStatusType\\\":4,\\\"schedule\\\":{\\\"fromTime\\\":\\\"18:00\\\",\\\"toTime\\\":\\\"00:00\\\",\\\"weekdays\\\":\\\"0111110\\\"}}\"]}").run();

        assertEquals(2, SDKSystemHelper.I.getAddedPowerControlTaskIDs().length);
    }
}
