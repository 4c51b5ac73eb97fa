package eu.ixlabex.mdmagentoem.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.RemoteException;

import internal.MainActivity;

import o.CustomSdkManager;
import o.ICustomOpenSdk;
import o.ICustomSdkService;
import o.PrefsHelper;
import o.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.util.ReflectionHelpers;

/** The start: the launcher opens GatewayActivity, which routes to the screen for the setup state. */
@RunWith(RobolectricTestRunner.class)
public class GatewayActivityTest {

    private String screenAfterLaunch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        assertEquals(GatewayActivity.class.getName(), launcher.activityInfo.name);

        Robolectric.buildActivity(GatewayActivity.class, launch).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void freshDeviceOpensTheWelcomeScreen() {
        assertEquals(WelcomeActivity.class.getName(), screenAfterLaunch());
    }

    @Test
    public void enrolledDeviceOpensTheMainScreen() {
        PrefsHelper.putInt(RuntimeEnvironment.getApplication(), "InstallationSharedPreferences",
                "InstallationStatus", 4);
        assertEquals(MainActivity.class.getName(), screenAfterLaunch());
    }

    @Test
    public void upgradeGoesOnWhenTheCustomSdkServiceDoesNotAnswer() {
        Application app = RuntimeEnvironment.getApplication();
        PrefsHelper.putInt(app, "IxlabexAgentPrefs", "lastAppVersion", 3803);
        ReflectionHelpers.setStaticField(CustomSdkManager.class, "instance", null);
        ShadowServiceManager.addBinderService("customOpenSdk", ICustomOpenSdk.class, new ICustomOpenSdk.Stub() {
            @Override
            public ICustomSdkService getSdkService() throws RemoteException {
                throw new RemoteException("not ready");
            }
        });

        assertEquals(WelcomeActivity.class.getName(), screenAfterLaunch());
        assertEquals(3962, PrefsHelper.getInt(app, "IxlabexAgentPrefs", "lastAppVersion"));
        ReflectionHelpers.setStaticField(CustomSdkManager.class, "instance", null);
    }
}
