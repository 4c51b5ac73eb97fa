/*
 * Self-typed interface; register returns T so implementations can chain calls.
 */
package o;

public interface CertificateProvisioning<T extends CertificateProvisioning<T>> {
    <U> T register(Class<U> cls, isRevocationCheckEnabled<? super U> encoder);
}
