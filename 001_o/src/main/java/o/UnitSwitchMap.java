/*
 * Lookup table indexed by the ordinal of IsoFields units: WEEK_BASED_YEARS maps to 1,
 * QUARTER_YEARS to 2, and every other ordinal to 0.
 */
package o;

import java.time.temporal.IsoFields;

abstract class UnitSwitchMap {
    static final int[] unitIndex = new int[IsoFields.WEEK_BASED_YEARS.getClass().getEnumConstants().length];

    static {
        try {
            unitIndex[((Enum) IsoFields.WEEK_BASED_YEARS).ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitIndex[((Enum) IsoFields.QUARTER_YEARS).ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
