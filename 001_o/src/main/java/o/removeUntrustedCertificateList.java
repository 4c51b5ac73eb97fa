package o;

import java.io.IOException;

/**
 * The JSON encoder set's built-in encoders: strings and booleans go into the value context as
 * they are; a type with no encoder is refused.
 */
public final class removeUntrustedCertificateList {
    private removeUntrustedCertificateList() {
    }

    static void access$2900(Object value) {
        throw new IllegalArgumentException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }

    static void access$3000(Boolean value, isUserRemoveCertificatesAllowed context) throws IOException {
        context.add(value.booleanValue());
    }

    static void encodeString(String value, isUserRemoveCertificatesAllowed context) throws IOException {
        context.add(value);
    }
}
