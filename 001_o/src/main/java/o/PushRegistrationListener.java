package o;

@addOrUpdateNoTouchArea
public final class PushRegistrationListener implements generateCSRUsingTemplate {
    private removePackagesFromUltraPowerSaving<String> listener;

    public PushRegistrationListener() {
    }

    public PushRegistrationListener(removePackagesFromUltraPowerSaving<String> listener) {
        this.listener = listener;
    }

    @Override
    public final boolean MediaBrowserCompat$CustomActionResultReceiver(installCertificate certificate) {
        // Only the UNREGISTERED, REGISTERED and REGISTER_ERROR states are handled. Any other state
        // returns false and leaves the listener untouched.
        if (!(certificate.MediaBrowserCompat$MediaItem() == getCCMProfile.write.UNREGISTERED) && !(certificate.MediaBrowserCompat$MediaItem() == getCCMProfile.write.REGISTERED) && !(certificate.MediaBrowserCompat$MediaItem() == getCCMProfile.write.REGISTER_ERROR)) {
            return false;
        }
        // Needs the one-argument constructor. After the no-argument constructor, listener is null
        // and this dereference throws.
        removePackagesFromUltraPowerSaving<String> target = this.listener;
        String value = certificate.IconCompatParcelizer();
        target.IconCompatParcelizer.RemoteActionCompatParcelizer(value);
        return true;
    }
}
