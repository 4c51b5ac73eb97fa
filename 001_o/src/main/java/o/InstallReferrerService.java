package o;

import android.os.IInterface;

/** The Play Store's install-referrer service ({@code IGetInstallReferrerService}). */
public interface InstallReferrerService extends IInterface {
}
