package o;

/** A TV command named by its action type (PcModulePowerAction) that ends with finish(): done. */
public abstract class DeviceCommand extends ActionCommand {

    protected DeviceCommand(String actionType) {
        super(actionType);
    }

    protected final void finish() {
        reportSuccess();
    }
}
