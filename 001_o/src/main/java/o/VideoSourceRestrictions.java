package o;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.AgentState;

/**
 * The input video sources the panel offers, as {@code SourceController.availableSources} lists
 * them for KTC boards (Kindermann flavour): a fixed list per Android version.
 */
public final class VideoSourceRestrictions {

    private VideoSourceRestrictions() {
    }

    /** The panel's sources, or null where the board gives no list. */
    public static List<GenericVpnContext> load() {
        if (AgentState.getRedirect().getVendor() != DeviceVendor.Ktc) {
            return null;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 26 || sdk == 27) {
            // Vga1 stands twice in this list, as in the source list of the Android 8 panel.
            return new ArrayList<>(Arrays.asList(
                    GenericVpnContext.Hdmi, GenericVpnContext.Hdmi1, GenericVpnContext.Hdmi2,
                    GenericVpnContext.Hdmi3, GenericVpnContext.Hdmi4, GenericVpnContext.Dp,
                    GenericVpnContext.Pc, GenericVpnContext.Vga1, GenericVpnContext.Ypbpr,
                    GenericVpnContext.Av, GenericVpnContext.Atv, GenericVpnContext.Dtv,
                    GenericVpnContext.Android, GenericVpnContext.Vga1));
        }
        if (sdk == 28) {
            return new ArrayList<>(Arrays.asList(
                    GenericVpnContext.Hdmi, GenericVpnContext.Hdmi1, GenericVpnContext.Hdmi2,
                    GenericVpnContext.Pc, GenericVpnContext.TypeC1, GenericVpnContext.Dp,
                    GenericVpnContext.Vga1));
        }
        return null;
    }
}
