/*
 * Contract for mapping one X509 certificate to another; it may throw any Throwable on failure.
 */
package o;

import java.security.cert.X509Certificate;

@ClassMetadata
public interface CertificateTransformer {
   X509Certificate transform(X509Certificate certificate) throws Throwable;
}
