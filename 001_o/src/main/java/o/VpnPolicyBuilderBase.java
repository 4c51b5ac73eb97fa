/*
 * Abstract value type read through accessor methods and created through the nested Builder, whose
 * setters each return the builder so they can be chained before build(). number is a boxed
 * Integer, so among the numeric properties only it can hold null.
 */
package o;

public abstract class VpnPolicyBuilderBase {

    /**
     * No defaults or validation are declared here; both belong to whatever subclass implements the
     * builder.
     */
    public static abstract class Builder {
        public abstract VpnPolicyBuilderBase build();

        public abstract Builder setBytes(byte[] bytes);

        public abstract Builder setFlags(long flags);

        public abstract Builder setId(long id);

        public abstract Builder setName(String name);

        public abstract Builder setNumber(Integer number);

        public abstract Builder setPolicy(PolicyInfo policy);

        public abstract Builder setTimestamp(long timestamp);
    }

    public abstract byte[] bytes();

    public abstract long flags();

    public abstract long id();

    public abstract String name();

    public abstract Integer number();

    public abstract PolicyInfo policy();

    public abstract long timestamp();
}
