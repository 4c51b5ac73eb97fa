package o;

import java.util.Objects;

public final class DeviceIdentityMapper implements Mapper {
    private MapperConfig config;

    DeviceIdentityMapper(){}

    public DeviceIdentityMapper(MapperConfig config) {
        this.config = config;
    }

    @Override
    public final Mapper andThen(Mapper other) {
        // A null mapper fails here, when composing, rather than later when applied.
        Objects.requireNonNull(other);
        return new ComposedMapper(this, other, 1);
    }

    @Override
    public final Mapper compose(Mapper other) {
        Objects.requireNonNull(other);
        return new ComposedMapper(this, other, 0);
    }

    @Override
    public final Object apply(Object obj) {
        // obj must be a DeviceContext; anything else throws ClassCastException.
        DeviceContext deviceContext = (DeviceContext) obj;
        FieldList fields = new FieldList();
        DeviceIdProvider provider = DeviceIdProvider.INSTANCE;
        String id = DeviceIdProvider.getDeviceId(deviceContext);
        StringValue idValue = new StringValue(id);
        // Fields are always added in the order id, alias, signal.
        fields.add(new DeviceInfoField("id", idValue));
        String alias = new DeviceAliasReader(deviceContext).getAlias();
        StringValue aliasValue = new StringValue(alias);
        fields.add(new DeviceInfoField("alias", aliasValue));
        Boolean signal = new SignalReader(deviceContext).hasSignal();
        BooleanValue signalValue = new BooleanValue(signal);
        fields.add(new DeviceInfoField("signal", signalValue));
        return fields;
    }
}
