/*
 * Policy holding one fixed value that create returns, ignoring the container; the no-argument
 * constructor leaves it null.
 */
package o;

@ClassMetadata
public final class PolicyValue implements DeviceSecurityPolicy {
    private Object value;

    public PolicyValue() {
    }

    public PolicyValue(Object value) {
        this.value = value;
    }

    @Override
    public final Object create(DependencyContainer context) {
        return this.value;
    }
}
