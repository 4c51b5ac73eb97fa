/*
 * Builds two lookup tables, each indexed by enum ordinal, that turn selected ChronoUnit and
 * ChronoField constants into small case numbers. Both are filled once in the static initializer,
 * first the unit table and then the field table. Any slot not named below keeps the int default 0,
 * which no case number uses, so a lookup of such a constant lands on 0. Each store sits in its own
 * try block. A NoSuchFieldError for one constant then leaves only that slot at 0, and class
 * initialization does not fail.
 */
package o;

import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

abstract class ChronoUnitMaps {
    /**
     * Indexed by ChronoUnit ordinal: NANOS through HALF_DAYS get 1 to 7 in order, and other units
     * such as DAYS stay at 0.
     */
    static final int[] $SwitchMap$o$RoamingPolicy = new int[ChronoUnit.values().length];
    /**
     * Indexed by ChronoField ordinal and assigned only inside the static block, after the unit
     * table is complete.
     */
    static final int[] $SwitchMap$o$isRoamingVoiceCallsEnabled;

    static {
        // Guarding each store on its own means one missing constant skips only its own slot and
        // the rest of the table still fills.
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
        // Sized by ChronoField.values().length so every field's ordinal is a valid index. For
        // example HOUR_OF_DAY gets 13 and YEAR stays 0.
        $SwitchMap$o$isRoamingVoiceCallsEnabled = new int[ChronoField.values().length];
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.NANO_OF_SECOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.NANO_OF_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MICRO_OF_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MICRO_OF_DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MILLI_OF_SECOND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MILLI_OF_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.SECOND_OF_MINUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.SECOND_OF_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MINUTE_OF_HOUR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.MINUTE_OF_DAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.HOUR_OF_AMPM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.CLOCK_HOUR_OF_AMPM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.HOUR_OF_DAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.CLOCK_HOUR_OF_DAY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[ChronoField.AMPM_OF_DAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
