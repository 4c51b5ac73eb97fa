package o;

import common.InputSource;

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
    public static List<InputSource> load() {
        if (AgentState.getRedirect().getVendor() != DeviceVendor.Ktc) {
            return null;
        }
        int sdk = Build.VERSION.SDK_INT;
        if (sdk == 26 || sdk == 27) {
            // Vga1 stands twice in this list, as in the source list of the Android 8 panel.
            return new ArrayList<>(Arrays.asList(
                    InputSource.Hdmi, InputSource.Hdmi1, InputSource.Hdmi2,
                    InputSource.Hdmi3, InputSource.Hdmi4, InputSource.Dp,
                    InputSource.Pc, InputSource.Vga1, InputSource.Ypbpr,
                    InputSource.Av, InputSource.Atv, InputSource.Dtv,
                    InputSource.Android, InputSource.Vga1));
        }
        if (sdk == 28) {
            return new ArrayList<>(Arrays.asList(
                    InputSource.Hdmi, InputSource.Hdmi1, InputSource.Hdmi2,
                    InputSource.Pc, InputSource.TypeC1, InputSource.Dp,
                    InputSource.Vga1));
        }
        return null;
    }
}
