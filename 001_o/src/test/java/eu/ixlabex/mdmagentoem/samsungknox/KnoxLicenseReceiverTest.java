package eu.ixlabex.mdmagentoem.samsungknox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import o.KnoxSupport;
import o.LicenseStatus;
import o.PrefsHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

/** The enterprise licence on the vendor's devices: the stand-in licence server always refuses. */
@RunWith(RobolectricTestRunner.class)
public class KnoxLicenseReceiverTest {

    @Test
    public void refusedActivationIsStoredAndTheLicenceStaysRequired() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setManufacturer("samsung");

        KnoxSupport.activateLicense(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(LicenseStatus.Error.code, PrefsHelper.getInt(app, "IxlabexAgentPrefs", "knoxLicenseStatus"));
        assertTrue(KnoxSupport.isKnoxLicenseRequired());
        Intent toRequirements = null;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            if ("eu.ixlabex.mdmagentoem.activity.RequirementsActivity.XNOX_LICENSE_ACTIVATED".equals(sent.getAction())) toRequirements = sent;
        }
        assertEquals(201, toRequirements.getIntExtra("errorCode", 0));
        android.app.Notification shown = shadowOf(app.getSystemService(android.app.NotificationManager.class)).getNotification(12);
        assertEquals(app.getString(eu.ixlabex.mdmagentoem.R.string.activateLicensVkxxFailedTitle),
                shown.extras.getString(android.app.Notification.EXTRA_TITLE));
    }
}
