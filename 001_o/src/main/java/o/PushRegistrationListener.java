/*
 * Completes the stored task with a certificate's alias when the certificate's type is
 * UNREGISTERED, REGISTERED or REGISTER_ERROR, and reports whether it did.
 */
package o;

@addOrUpdateNoTouchArea
public final class PushRegistrationListener implements generateCSRUsingTemplate {
    private TaskHolder<String> listener;

    public PushRegistrationListener() {
    }

    public PushRegistrationListener(TaskHolder<String> listener) {
        this.listener = listener;
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(CertificateHolder certificate) {
        if (!(certificate.getType() == CertificateProfile.Type.UNREGISTERED) && !(certificate.getType() == CertificateProfile.Type.REGISTERED) && !(certificate.getType() == CertificateProfile.Type.REGISTER_ERROR)) {
            // Any other type leaves the task untouched.
            return false;
        }
        TaskHolder<String> target = this.listener;
        String value = certificate.getAlias();
        target.source.trySetResult(value);
        return true;
    }
}
