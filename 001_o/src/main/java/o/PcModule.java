package o;

import java.lang.reflect.Method;

/**
 * The TV's PC module (OPS): on the Cvte board through its SDK ({@link PcStatusMapper},
 * {@link PcStarter}, {@link PcStopper}), on the OEM Android-9 Ktc board through its source manager
 * (plugs, on/off state, OPS state), as DeviceManager's OPS calls do.
 */
public final class PcModule {
    static final String OPEN_SDK_SOURCE = "com.open.sdk.service.manager.OpenSdkSourceManager";

    private PcModule() {
    }

    static boolean cvte() {
        return core.AgentState.getRedirect().getVendor() == DeviceVendor.Cvte && com.renvivex.sdk.OpenSDK.getInstance().isConnected();
    }

    static Object oemSource(String method, Object... args) throws ReflectiveOperationException {
        Class<?> clazz = Class.forName(OPEN_SDK_SOURCE);
        Object manager = clazz.getMethod("getInstance").invoke(null);
        Method m = args.length == 0 ? clazz.getMethod(method) : clazz.getMethod(method, boolean.class);
        return m.invoke(manager, args);
    }

    /** The module's state; NoPc where the board has none or can't tell. */
    public static PcPowerProfile powerState() {
        if (cvte()) {
            return PcStatusMapper.INSTANCE.invoke();
        }
        try {
            if ((Integer) oemSource("getInputSourcePlugs") != 1) {
                return PcPowerProfile.NoPc;
            }
            return (Integer) oemSource("getOpsOnOffState") == 1 ? PcPowerProfile.On : PcPowerProfile.Off;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return PcPowerProfile.NoPc;
        }
    }
}
