/*
 * Lookup table from ChronoUnit ordinals to small case numbers, filled once at class load, so code
 * can branch on ChronoUnit values using dense integers.
 */
package o;

import java.time.temporal.ChronoUnit;

abstract class RoamingPolicyConverter
{
    /**
     * Has one slot per ChronoUnit constant; units not assigned below, such as DAYS, stay 0.
     */
    static final int[] $SwitchMap$o$RoamingPolicy = new int[ChronoUnit.values().length];

    static {
        // Each store has its own try, so a NoSuchFieldError for one constant skips only that slot;
        // otherwise NANOS maps to 1 through HALF_DAYS to 7.
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[ChronoUnit.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
