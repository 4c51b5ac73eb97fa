package o;

/** Switches the TV's PC module on or off (see {@link PcModule}). */
public final class PcModuleManager {
    private static final PcModuleManager INSTANCE = new PcModuleManager();

    private PcModuleManager() {
    }

    public static PcModuleManager getInstance() {
        return INSTANCE;
    }

    public void powerOn() {
        power(true);
    }

    public void powerOff() {
        power(false);
    }

    private void power(boolean on) {
        if (PcModule.cvte()) {
            if (on) {
                PcStarter.INSTANCE.invoke();
            } else {
                PcStopper.INSTANCE.invoke();
            }
            return;
        }
        try {
            PcModule.oemSource("setOPSState", on);
        } catch (ReflectiveOperationException e) {
            android.util.Log.w("PcModuleManager", "PC module not switched: " + e);
        }
    }
}
