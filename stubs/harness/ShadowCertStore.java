package harness;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadows.ShadowDevicePolicyManager;

/**
 * Part of the device stand-in: Robolectric's device policy manager, which also keeps the CA
 * certificates an admin installs, as the device's trust store does.
 */
@Implements(DevicePolicyManager.class)
public class ShadowCertStore extends ShadowDevicePolicyManager {
    private static final List<byte[]> caCerts = new ArrayList<>();

    @Implementation
    protected boolean installCaCert(ComponentName admin, byte[] cert) {
        if (!hasCaCertInstalled(admin, cert)) caCerts.add(cert);
        return true;
    }

    @Implementation
    protected void uninstallCaCert(ComponentName admin, byte[] cert) {
        caCerts.removeIf(c -> Arrays.equals(c, cert));
    }

    @Implementation
    protected List<byte[]> getInstalledCaCerts(ComponentName admin) {
        return new ArrayList<>(caCerts);
    }

    @Implementation
    protected boolean hasCaCertInstalled(ComponentName admin, byte[] cert) {
        return caCerts.stream().anyMatch(c -> Arrays.equals(c, cert));
    }

    @Resetter
    public static void reset() {
        ShadowDevicePolicyManager.reset();
        caCerts.clear();
    }
}
