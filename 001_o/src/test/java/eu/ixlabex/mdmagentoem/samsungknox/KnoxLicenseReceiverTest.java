package eu.ixlabex.mdmagentoem.samsungknox;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import o.KnoxSupport;
import o.LicenseStatus;
import o.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The licence server's answer to an activation reaches KnoxLicenseReceiver, which stores it. */
@RunWith(RobolectricTestRunner.class)
public class KnoxLicenseReceiverTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void refusedActivationIsStoredAsError() {
        KnoxSupport.activateLicense(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LicenseStatus.Error.code, PrefsHelper.getInt(app, "IxlabexAgentPrefs", "knoxLicenseStatus"));
    }
}
