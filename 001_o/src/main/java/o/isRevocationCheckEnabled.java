package o;

import java.io.IOException;

/**
 * An object encoder: writes the value into the encoder's context (CertificateProfile is the
 * fallback that refuses every type).
 */
public interface isRevocationCheckEnabled<T> {
    void encode(T value, Object context) throws IOException;
}
