package o;

abstract class RoamingPolicyConverter
{
    static final int[] $SwitchMap$o$RoamingPolicy = new int[RoamingPolicy.values().length];

    static {
        try {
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
    }
}
