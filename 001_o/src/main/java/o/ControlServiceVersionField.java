package o;

public final class ControlServiceVersionField extends DeviceInfoField {
    public ControlServiceVersionField() {
        // The version is read once, when this field is constructed.
        super("androidControlServiceVersion", new LongValue(agent.ControlServiceInfo.getVersion(AppContext.get())));
    }
}
