/*
 * Enum of three constants with no fields or methods.
 */
package o;

public enum CertificatePolicy {
    USE_CACHE,
    SKIP_CACHE_LOOKUP,
    IGNORE_CACHE_EXPIRATION
}
