/*
 * Supplies one shared color evaluator for property animators. Given a fraction and two packed ARGB
 * Integer colors, it returns the blended color as an Integer. Alpha blends straight, while each
 * color channel is decoded, blended and re-encoded on its own.
 */
package o;

import android.animation.TypeEvaluator;

public final class ReflectedParcelable implements TypeEvaluator {
    /**
     * The evaluator holds no state, so this single instance can serve every animator.
     */
    private static final ReflectedParcelable INSTANCE = new ReflectedParcelable();

    public static ReflectedParcelable getInstance() {
        return INSTANCE;
    }

    // Interpolates two ARGB colors; RGB channels are blended in linear (gamma 2.2) space.
    @Override
    public final Object evaluate(float f, Object obj, Object obj2) {
        // Both colors must be Integer: another type throws ClassCastException, and null throws
        // NullPointerException.
        int intValue = ((Integer) obj).intValue();
        // The unsigned shift keeps alpha in 0..255 even when the top bit of the color is set.
        float f2 = ((float) (intValue >>> 24)) / 255.0f;
        float pow = (float) Math.pow(((float) ((intValue >> 16) & 255)) / 255.0f, 2.2d);
        float pow2 = (float) Math.pow(((float) ((intValue >> 8) & 255)) / 255.0f, 2.2d);
        float pow3 = (float) Math.pow(((float) (intValue & 255)) / 255.0f, 2.2d);
        int intValue2 = ((Integer) obj2).intValue();
        // Each blended linear channel is raised to 1/2.2, scaled by 255, rounded and packed back.
        // For example, f=0.5 between black and white gives 0.5^(1/2.2)≈0.73, so 186 rather than
        // 128.
        return (Math.round((f2 + (f * ((((float) (intValue2 >>> 24)) / 255.0f) - f2))) * 255.0f) << 24) | (Math.round(((float) Math.pow(pow + ((((float) Math.pow(((float) ((intValue2 >> 16) & 255)) / 255.0f, 2.2d)) - pow) * f), 0.45454545454545453d)) * 255.0f) << 16) | (Math.round(((float) Math.pow(pow2 + ((((float) Math.pow(((float) ((intValue2 >> 8) & 255)) / 255.0f, 2.2d)) - pow2) * f), 0.45454545454545453d)) * 255.0f) << 8) | Math.round(((float) Math.pow(pow3 + ((((float) Math.pow(((float) (intValue2 & 255)) / 255.0f, 2.2d)) - pow3) * f), 0.45454545454545453d)) * 255.0f);
    }
}
