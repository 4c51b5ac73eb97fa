package o;

/**
 * Maps enum ordinals to switch case indices.
 */
abstract class TimeUnitMappings {
  /**
   * Each slot holds a fixed case number for that constant's ordinal; zero means no case.
   */
  static final int[] $SwitchMap$o$DurationUnit = new int[DurationUnit.values().length];
  static final int[] $SwitchMap$o$TimeField;

  static {
    try {
      // NoSuchFieldError is swallowed so a constant absent at run time leaves its slot zero
      // instead of failing class initialization.
      $SwitchMap$o$DurationUnit[DurationUnit.NANOS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.MICROS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.MILLIS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.MINUTES.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.HOURS.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.HALF_DAYS.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[DurationUnit.DAYS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    // Sized from TimeField at run time, so ordinals beyond the listed cases also stay zero.
    $SwitchMap$o$TimeField = new int[TimeField.values().length];
    try {
      $SwitchMap$o$TimeField[TimeField.NANO_OF_SECOND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[TimeField.MICRO_OF_SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[TimeField.MILLI_OF_SECOND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[TimeField.INSTANT_SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
