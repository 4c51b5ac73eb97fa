package o;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.renvivex.mcuservice.McuSdkService;
import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.internal.model.ISDKService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;

import core.CommandReceiver;

/** The PC module job: the server's action switches the Cvte board's PC module on and off. */
@RunWith(RobolectricTestRunner.class)
public class PcModulePowerCommandTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void power(boolean on) {
        app.sendBroadcast(new Intent(app, CommandReceiver.class).putExtra("actionType", "PcModulePowerAction")
                .putExtra("actionId", "3").putExtra("switch", on));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theActionSwitchesThePcModule() {
        assertEquals(PcPowerProfile.NoPc, PcModule.powerState());
        PackageInfo board = new PackageInfo();
        board.packageName = "com.renvivex.mcuservice";
        board.applicationInfo = new ApplicationInfo();
        board.applicationInfo.packageName = board.packageName;
        shadowOf(app.getPackageManager()).installPackage(board);
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, new McuSdkService());
        OpenSDK.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PcPowerProfile.Off, PcModule.powerState());
        power(true);
        assertEquals(PcPowerProfile.On, PcModule.powerState());
        power(false);
        assertEquals(PcPowerProfile.Off, PcModule.powerState());
    }
}
