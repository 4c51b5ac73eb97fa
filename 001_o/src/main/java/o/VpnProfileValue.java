package o;

@ClassMetadata
public final class VpnProfileValue implements DeviceSecurityPolicy {
    private Object value;

    public VpnProfileValue() {
    }

    public VpnProfileValue(Object p1) {
        value = p1;
    }

    @Override
    public final Object create(DependencyContainer p1) {
        return value;
    }
}
