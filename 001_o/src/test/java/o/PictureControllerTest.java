package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Looper;

import com.galtalin.main.service.IKtcService;
import com.galtalin.main.service.host.KtcPictureService;
import com.galtalin.main.service.host.KtcService;

import com.renvivex.mcuservice.McuSdkService;
import com.renvivex.sdk.OpenSDK;
import com.renvivex.sdk.internal.model.ISDKService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import core.CommandReceiver;

/** The picture settings job: the agent sets the panel picture through the board's service. */
@RunWith(RobolectricTestRunner.class)
public class PictureControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private void install(String packageName) {
        PackageInfo board = new PackageInfo();
        board.packageName = packageName;
        board.applicationInfo = new ApplicationInfo();
        board.applicationInfo.packageName = board.packageName;
        shadowOf(app.getPackageManager()).installPackage(board);
    }

    private void cvteBoard() {
        install("com.renvivex.mcuservice");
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

        assertEquals(Integer.valueOf(70), controller.getBrightness().value);
        assertEquals(Integer.valueOf(40), controller.getContrast().value);
    }

    @Test
    public void videoOptionsCommandSetsThePictureOfAnAndroid9KtcBoard() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        // The facades and the board's manager keep the service an earlier test found.
        ReflectionHelpers.setStaticField(PiePictureApi.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(ColorTempHolder.class, "INSTANCE", null);
        ReflectionHelpers.setStaticField(com.galtalin.main.service.manager.KtcPictureManager.class, "mKtcPictureManager", null);
        install(KtcService.PACKAGE);
        KtcService tv = new KtcService();
        ShadowServiceManager.addBinderService(KtcService.NAME, IKtcService.class, tv);

        app.sendBroadcast(new Intent(app, CommandReceiver.class)
                .putExtra("COMMAND", "setVideoOptionsCommand")
                .putExtra("colorTemperature", "COLOR_TEMPERATURE_WARM")
                .putExtra("pictureMode", "PICTURE_MODE_USER")
                .putExtra("brightness", 70)
                .putExtra("contrast", 40)
                .putExtra("backLight", 150));
        // User-mode values follow the mode change a second later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        KtcPictureService picture = tv.picture;
        assertEquals(2, picture.getColorTemperature());
        assertEquals(0, picture.getPictureMode());
        assertEquals(100, picture.getBackLight());
        assertEquals(70, picture.getBrightness());
        assertEquals(40, picture.getContrast());
    }

    @Test
    public void onACvteBoardTheCommandFailsOnTheColourTemperatureTheSdkHasNoNameFor() {
        cvteBoard();

        app.sendBroadcast(new Intent(app, CommandReceiver.class)
                .putExtra("COMMAND", "setVideoOptionsCommand")
                .putExtra("actionId", "A-7")
                .putExtra("brightness", 70));
        shadowOf(Looper.getMainLooper()).idle();

        Intent reported = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("actionApplicated".equals(sent.getAction())) {
                reported = sent;
            }
        }
        assertTrue(reported.getStringExtra("error").contains("errorcode_A3201"));
        assertEquals(Integer.valueOf(50), new PictureController(app).getBrightness().value);
    }

    @Test
    public void aDeviceWithoutATvBoardHasNoPictureSettings() {
        PictureController controller = new PictureController(app);

        assertEquals(Status.UNSUPPORTED, ((Result.Failure<?>) controller.setBrightness(70)).error);
        assertEquals(Status.NOT_AVAILABLE, ((Result.Failure<?>) controller.getContrast()).error);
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
