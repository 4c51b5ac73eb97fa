/*
 * Singleton isRevocationCheckEnabled whose encode passes only its first argument to
 * removeUntrustedCertificateList.access$2900 and ignores the second; it also nests the
 * five-constant Type enum.
 */
package o;

final class CertificateProfile implements isRevocationCheckEnabled {
    private static final CertificateProfile INSTANCE = new CertificateProfile();

    private CertificateProfile() {
    }

    /** The registration state of a stored installation entry (CertificateHolder). */
    public enum Type {
        ATTEMPT_MIGRATION, NOT_GENERATED, UNREGISTERED, REGISTERED, REGISTER_ERROR
    }

    public static isRevocationCheckEnabled getInstance() {
        return INSTANCE;
    }

    @Override
    public final void encode(Object obj, Object obj2) {
        removeUntrustedCertificateList.access$2900(obj);
    }
}
