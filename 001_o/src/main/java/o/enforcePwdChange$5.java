/*
 * Continuation that acts on a fetched settings record according to its status string. It may send
 * a request built by the onboarding object through one of two sender classes, and it may ask the
 * controller to reload with cache lookup skipped on the captured executor. The four constructor
 * values are copied into locals on each run. It always returns null. Any exception calls
 * isInternalStorageEncrypted.read() and is then rethrown unchanged.
 */
package o;

import java.util.concurrent.Executor;

public final class enforcePwdChange$5 implements powerOff {
    private clearUntrustedCertificateList controller;
    private enforcePwdChange onboarding;
    private String appId;
    private Executor profileType;

    public enforcePwdChange$5(enforcePwdChange onboarding, String appId, clearUntrustedCertificateList controller, Executor executor) {
        this.onboarding = onboarding;
        this.appId = appId;
        this.controller = controller;
        this.profileType = executor;
    }

    @Override
    public final removeKnoxCustomShortcutsFromHomeScreen RemoteActionCompatParcelizer(Object obj) {
        removeKnoxCustomShortcutsFromHomeScreen result;
        allowOnlySecureConnections settings = (allowOnlySecureConnections) obj;
        try {
            enforcePwdChange onboarding = this.onboarding;
            String appId = this.appId;
            clearUntrustedCertificateList controller = this.controller;
            Executor executor = this.profileType;
            // Status "new" builds a request and sends it with
            // enableCertificateValidationAtInstall. The controller reloads only if the send
            // reports true; a false result calls isInternalStorageEncrypted.read() instead.
            if ("new".equals(settings.MediaDescriptionCompat)) {
                stopConnection request = onboarding.buildRequest(settings.MediaBrowserCompat$CustomActionResultReceiver, appId);
                CertificatePolicy certificatePolicy = CertificatePolicy.SKIP_CACHE_LOOKUP;
                if (new enableCertificateValidationAtInstall(isExternalStorageForFailedPasswordsWipeExcluded.write(onboarding.context, "com.crashlytics.ApiEndpoint"), settings.MediaMetadataCompat, onboarding.profileType, "17.2.1").MediaBrowserCompat$CustomActionResultReceiver(request, true)) {
                    controller.IconCompatParcelizer(certificatePolicy, executor);
                } else {
                    isInternalStorageEncrypted.read();
                }
            } else if ("configured".equals(settings.MediaDescriptionCompat)) {
                controller.IconCompatParcelizer(CertificatePolicy.SKIP_CACHE_LOOKUP, executor);
            } else if (settings.MediaBrowserCompat$SearchResultReceiver) {
                isInternalStorageEncrypted.read();
                stopConnection request = onboarding.buildRequest(settings.MediaBrowserCompat$CustomActionResultReceiver, appId);
                new enableRevocationCheck(isExternalStorageForFailedPasswordsWipeExcluded.write(onboarding.context, "com.crashlytics.ApiEndpoint"), settings.MediaMetadataCompat, onboarding.profileType, "17.2.1").MediaBrowserCompat$CustomActionResultReceiver(request, true);
            }
            result = null;
            return result;
        } catch (Exception e) {
            isInternalStorageEncrypted.read();
            throw e;
        }
    }
}
