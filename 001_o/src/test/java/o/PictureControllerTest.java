package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/** The picture settings job: the agent sets the panel picture through the board's service. */
@RunWith(RobolectricTestRunner.class)
public class PictureControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void cvteBoard() {
        PackageInfo board = new PackageInfo();
        board.packageName = "com.renvivex.mcuservice";
        board.applicationInfo = new ApplicationInfo();
        board.applicationInfo.packageName = board.packageName;
        shadowOf(app.getPackageManager()).installPackage(board);
        ShadowServiceManager.addBinderService("opensdk", ISDKService.class, new McuSdkService());
        OpenSDK.getInstance().connect(app);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void brightnessAndContrastReachTheBoard() {
        cvteBoard();
        PictureController controller = new PictureController(app);

        assertTrue(controller.setBrightness(70) instanceof Result.Success);
        assertTrue(controller.setContrast(40) instanceof Result.Success);

        assertEquals(Integer.valueOf(70), controller.getBrightness().getValue());
        assertEquals(Integer.valueOf(40), controller.getContrast().getValue());
    }

    @Test
    public void aDeviceWithoutATvBoardHasNoPictureSettings() {
        PictureController controller = new PictureController(app);

        assertEquals(Status.UNSUPPORTED, ((Result.Failure<?>) controller.setBrightness(70)).error);
        assertEquals(Status.NullValue, ((Result.Failure<?>) controller.getContrast()).error);
    }

    @Test
    public void android9BoardNumbersLoseModesTheyHaveNoNumberFor() {
        assertEquals(ColorTemperature.Standard,
                PieValueMapper.intToColorTemperature(PieValueMapper.colorTemperatureToInt(ColorTemperature.Nature)));
        assertEquals(PictureMode.User, PieValueMapper.intToPictureMode(PieValueMapper.pictureModeToInt(PictureMode.Soft)));
        assertEquals(3, SettingsConverter.pictureModeToInt(PictureMode.User));
        assertEquals(ColorTemperature.Standard, SettingsConverter.toColorTemperature("cold"));
    }
}
