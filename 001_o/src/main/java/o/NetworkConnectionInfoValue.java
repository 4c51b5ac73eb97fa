/*
 * Immutable value pairing a network type with a mobile subtype, built through the nested Builder.
 * Equality, hash code and string form are all derived from both fields, and either field may be
 * null.
 */
package o;

final class NetworkConnectionInfoValue extends ConnectionInfo {
    private final NetworkType networkType;
    private final MobileSubtype mobileSubtype;

    NetworkConnectionInfoValue(NetworkType networkType, MobileSubtype mobileSubtype) {
        this.networkType = networkType;
        this.mobileSubtype = mobileSubtype;
    }

    @Override
    public MobileSubtype getMobileSubtype() {
        return mobileSubtype;
    }

    @Override
    public NetworkType getNetworkType() {
        return networkType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ConnectionInfo) {
            NetworkConnectionInfoValue that = (NetworkConnectionInfoValue) o;
            // Compares field by field with null handling, so two values whose fields are both null
            // count as equal.
            return (networkType == null ? that.networkType == null : networkType.equals(that.networkType))
                    && (mobileSubtype == null ? that.mobileSubtype == null : mobileSubtype.equals(that.mobileSubtype));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplying by 1000003 before XOR-ing in each field's hash (0 for null) makes field
        // order matter, so swapping the two values changes the result.
        int h = 1;
        h *= 1000003;
        h ^= (networkType == null) ? 0 : networkType.hashCode();
        h *= 1000003;
        h ^= (mobileSubtype == null) ? 0 : mobileSubtype.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "NetworkConnectionInfo{"
                + "networkType=" + networkType + ", "
                + "mobileSubtype=" + mobileSubtype
                + "}";
    }

    /**
     * Fields left unset stay null in the built value; build may be called repeatedly, and each
     * call gives a new value from the current fields.
     */
    public static final class Builder extends ConnectionInfo.Builder {
        private NetworkType networkType;
        private MobileSubtype mobileSubtype;

        @Override
        public ConnectionInfo.Builder setNetworkType(NetworkType networkType) {
            this.networkType = networkType;
            return this;
        }

        @Override
        public ConnectionInfo.Builder setMobileSubtype(
                MobileSubtype mobileSubtype) {
            this.mobileSubtype = mobileSubtype;
            return this;
        }

        @Override
        public ConnectionInfo build() {
            return new o.NetworkConnectionInfoValue(networkType, mobileSubtype);
        }
    }
}
