package o;

abstract class UnitSwitchMap {
    /**
     * Indexed by ordinal. A constant absent at runtime is skipped and its slot stays 0.
     */
    static final int[] unitIndex = new int[SdpDatabase.values().length];

    static {
        try {
            unitIndex[SdpDatabase.WEEK_BASED_YEARS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            unitIndex[SdpDatabase.QUARTER_YEARS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
