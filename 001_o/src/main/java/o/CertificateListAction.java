/*
 * Stateless singleton encoder that casts the value to Boolean and the target to the expected type
 * and passes both to a static helper; a wrongly typed argument throws ClassCastException.
 */
package o;

import java.io.IOException;

final class CertificateListAction implements removeTrustedCaCertificateList {
    private static final CertificateListAction INSTANCE = new CertificateListAction();

    private CertificateListAction() {
    }

    public static removeTrustedCaCertificateList getInstance() {
        return INSTANCE;
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        removeUntrustedCertificateList.access$3000((Boolean) value, (isUserRemoveCertificatesAllowed) target);
    }
}
