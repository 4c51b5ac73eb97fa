/*
 * Describes a certificate by alias, subject, issuer, fingerprint, serial, expiry and profile type,
 * and is built through a fluent Builder whose setters each return the builder for chaining.
 * getDefault hands out a builder already primed with zero serial, zero expiry and the
 * ATTEMPT_MIGRATION type, so callers set only the text fields before calling build.
 */
package o;

public abstract class CertificateHolder {

    static {
        CertificateHolderImpl.Builder builder = new CertificateHolderImpl.Builder();
        builder.expiry = 0L;
        builder.type(CertificateProfile.Type.ATTEMPT_MIGRATION).serial(0L).build();
    }

    public abstract String getAlias();

    public abstract String getSubject();

    public abstract String getIssuer();

    public abstract String getFingerprint();

    public abstract long getSerial();

    public abstract long getExpiry();

    public abstract CertificateProfile.Type getType();

    public abstract Builder toBuilder();

    /**
     * Expiry is written to the field directly and the rest goes through the fluent setters. The
     * builder is returned unbuilt, so each call gives a fresh one that the caller finishes with
     * build.
     */
    public static Builder getDefault() {
        CertificateHolderImpl.Builder builder = new CertificateHolderImpl.Builder();
        builder.expiry = 0L;
        return builder.type(CertificateProfile.Type.ATTEMPT_MIGRATION)
                .serial(0L);
    }

    public abstract static class Builder {
        public abstract Builder alias(String newAlias);

        public abstract Builder subject(String newSubject);

        public abstract Builder issuer(String newIssuer);

        public abstract Builder fingerprint(String newFingerprint);

        public abstract Builder serial(long newSerial);

        public abstract Builder expiry(long newExpiry);

        public abstract Builder type(CertificateProfile.Type newType);

        public abstract CertificateHolder build();
    }
}
