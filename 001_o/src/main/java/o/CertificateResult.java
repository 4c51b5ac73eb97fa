package o;

/** What a {@link CertificateMapper} makes. */
public class CertificateResult {
}
