package o;

public final class ControlServiceVersionField extends DeviceInfoField {
    public ControlServiceVersionField() {
        // The version is read once, when this field is constructed.
        super("androidControlServiceVersion", new VersionValue(ControlService.getVersion(AppContext.get())));
    }
}
