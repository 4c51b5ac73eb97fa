package agent;

import o.DeviceUtil;

/** What the agent tells the companion store app (BazaarReceiver request 1). */
public final class AgentInfo {

    private AgentInfo() {
    }

    /**
     * The location providers' state (bit 0 GPS, bit 1 network; see
     * {@link DeviceUtil#getLocationProviderState}) as text.
     */
    public static String getBazaarValue() {
        return String.valueOf(DeviceUtil.getLocationProviderState());
    }
}
