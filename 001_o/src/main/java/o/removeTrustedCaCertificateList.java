package o;

import java.io.IOException;

/**
 * A value encoder: writes one plain value (string, boolean) into an isUserRemoveCertificatesAllowed
 * context.
 */
public interface removeTrustedCaCertificateList {
    void encode(Object value, Object context) throws IOException;
}
