/*
 * Pairs each aspect ratio with the SDK solution value that stands for it, and maps an SDK solution
 * back to its mode by scanning the three constants in declaration order.
 */
package o;

import com.renvivex.sdk.interfaces.ISDKPictureHelper.SDKSolution;

import eu.ixlabex.mdmagentoem.utilities.exception.UnsupportedValueException;

public enum AspectRatioMode {
    Ratio_16_9(AspectRatio.Ratio_16_9, SDKSolution.SOLUTION_16_9),
    Ratio_4_3(AspectRatio.Ratio_4_3, SDKSolution.SOLUTION_4_3),
    Ratio_P2P(AspectRatio.Ratio_P2P, SDKSolution.SOLUTION_P2P);
    
    public final AspectRatio aspectRatio;
    private final SDKSolution solution;

    private AspectRatioMode(AspectRatio aspectRatio, SDKSolution solution) {
        this.aspectRatio = aspectRatio;
        this.solution = solution;
    }

    public static AspectRatioMode fromSolution(SDKSolution solution) {
        for (AspectRatioMode item : values()) {
            if (item.solution == solution) {
                return item;
            }
        }
        // A solution that no constant holds ends here with an exception; there is no null result.
        throw new UnsupportedValueException();
    }
}
