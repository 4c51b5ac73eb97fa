package o;

final class CertificateProfile implements isRevocationCheckEnabled {
    private static final CertificateProfile INSTANCE = new CertificateProfile();

    private CertificateProfile() {
    }

    public static isRevocationCheckEnabled getInstance() {
        return INSTANCE;
    }

    /**
     * Only the first argument is passed to removeUntrustedCertificateList.access$2900; the second
     * is ignored.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        removeUntrustedCertificateList.access$2900(obj);
    }
}
