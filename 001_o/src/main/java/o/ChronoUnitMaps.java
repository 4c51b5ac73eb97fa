package o;

/**
 * Switch-map tables that turn an enum ordinal into a 1-based case number. Slots that are never set
 * stay 0, which matches no case.
 */
abstract class ChronoUnitMaps {
    /**
     * Sized from values().length, so every ordinal is a valid index. For example, MILLIS always
     * maps to case 3 whatever its ordinal is.
     */
    static final int[] $SwitchMap$o$RoamingPolicy = new int[RoamingPolicy.values().length];
    static final int[] $SwitchMap$o$isRoamingVoiceCallsEnabled;

    static {
        try {
            // NoSuchFieldError is caught so the table still builds if a constant is missing from
            // the enum at run time. The case for that constant then never matches.
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.NANOS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.MICROS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.MILLIS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.SECONDS.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.MINUTES.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.HOURS.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$RoamingPolicy[RoamingPolicy.HALF_DAYS.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        // This second table is filled in the same way, with cases 1 to 15 in the order listed.
        $SwitchMap$o$isRoamingVoiceCallsEnabled = new int[isRoamingVoiceCallsEnabled.values().length];
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.NANO_OF_SECOND.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.NANO_OF_DAY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MICRO_OF_SECOND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MICRO_OF_DAY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MILLI_OF_SECOND.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MILLI_OF_DAY.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.SECOND_OF_MINUTE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.SECOND_OF_DAY.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MINUTE_OF_HOUR.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.MINUTE_OF_DAY.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.HOUR_OF_AMPM.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.CLOCK_HOUR_OF_AMPM.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.HOUR_OF_DAY.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.CLOCK_HOUR_OF_DAY.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$o$isRoamingVoiceCallsEnabled[isRoamingVoiceCallsEnabled.AMPM_OF_DAY.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
    }
}
