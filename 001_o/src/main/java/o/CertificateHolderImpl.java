package o;

/**
 * The stored installation entry CertificateHolder describes: alias, subject, issuer and
 * fingerprint may be null; type, serial and expiry must be set before build().
 */
final class CertificateHolderImpl extends CertificateHolder {
    private final String alias;
    private final String subject;
    private final String issuer;
    private final String fingerprint;
    private final long serial;
    private final long expiry;
    private final CertificateProfile.Type type;

    private CertificateHolderImpl(String alias, String subject, String issuer, String fingerprint, long serial, long expiry, CertificateProfile.Type type) {
        this.alias = alias;
        this.subject = subject;
        this.issuer = issuer;
        this.fingerprint = fingerprint;
        this.serial = serial;
        this.expiry = expiry;
        this.type = type;
    }

    @Override
    public String getAlias() {
        return alias;
    }

    @Override
    public String getSubject() {
        return subject;
    }

    @Override
    public String getIssuer() {
        return issuer;
    }

    @Override
    public String getFingerprint() {
        return fingerprint;
    }

    @Override
    public long getSerial() {
        return serial;
    }

    @Override
    public long getExpiry() {
        return expiry;
    }

    @Override
    public CertificateProfile.Type getType() {
        return type;
    }

    @Override
    public CertificateHolder.Builder toBuilder() {
        Builder builder = new Builder();
        builder.alias = alias;
        builder.subject = subject;
        builder.issuer = issuer;
        builder.fingerprint = fingerprint;
        builder.serial = serial;
        builder.expiry = expiry;
        builder.type = type;
        return builder;
    }

    static final class Builder extends CertificateHolder.Builder {
        private String alias;
        private String subject;
        private String issuer;
        private String fingerprint;
        private Long serial;
        Long expiry;
        private CertificateProfile.Type type;

        @Override
        public CertificateHolder.Builder alias(String newAlias) {
            alias = newAlias;
            return this;
        }

        @Override
        public CertificateHolder.Builder subject(String newSubject) {
            subject = newSubject;
            return this;
        }

        @Override
        public CertificateHolder.Builder issuer(String newIssuer) {
            issuer = newIssuer;
            return this;
        }

        @Override
        public CertificateHolder.Builder fingerprint(String newFingerprint) {
            fingerprint = newFingerprint;
            return this;
        }

        @Override
        public CertificateHolder.Builder serial(long newSerial) {
            serial = newSerial;
            return this;
        }

        @Override
        public CertificateHolder.Builder expiry(long newExpiry) {
            expiry = newExpiry;
            return this;
        }

        @Override
        public CertificateHolder.Builder type(CertificateProfile.Type newType) {
            if (newType == null) {
                throw new NullPointerException("Null type");
            }
            type = newType;
            return this;
        }

        @Override
        public CertificateHolder build() {
            String missing = "";
            if (type == null) {
                missing += " type";
            }
            if (serial == null) {
                missing += " serial";
            }
            if (expiry == null) {
                missing += " expiry";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new CertificateHolderImpl(alias, subject, issuer, fingerprint, serial, expiry, type);
        }
    }
}
