/*
 * Singleton removeTrustedCaCertificateList whose encode casts its arguments to String and
 * isUserRemoveCertificatesAllowed for removeUntrustedCertificateList.encodeString; a wrong type
 * throws ClassCastException and IOException propagates.
 */
package o;

import java.io.IOException;

final class CertificateProfileConsumer implements removeTrustedCaCertificateList {
    private static final CertificateProfileConsumer INSTANCE = new CertificateProfileConsumer();

    private CertificateProfileConsumer() {
    }

    public static removeTrustedCaCertificateList getInstance() {
        return INSTANCE;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        removeUntrustedCertificateList.encodeString((String) obj, (isUserRemoveCertificatesAllowed) obj2);
    }
}
