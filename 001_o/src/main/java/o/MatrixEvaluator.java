/*
 * Interpolates between two Matrix values for animations by blending each of the nine entries
 * linearly.
 */
package o;

import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public final class MatrixEvaluator implements TypeEvaluator {

    // Reused across calls to avoid allocations.
    private final float[] startValues = new float[9];
    private final float[] endValues = new float[9];
    private final Matrix result = new Matrix();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        final Matrix start = (Matrix) startValue;
        final Matrix end = (Matrix) endValue;

        start.getValues(startValues);
        end.getValues(endValues);

        for (int i = 0; i < 9; i++) {
            // Each entry moves linearly: with start 1, end 3 and fraction 0.25 it becomes 1.5.
            endValues[i] = startValues[i] + ((endValues[i] - startValues[i]) * fraction);
        }

        result.setValues(endValues);

        // One shared Matrix is returned, so the next call overwrites this result.
        return result;
    }
}
