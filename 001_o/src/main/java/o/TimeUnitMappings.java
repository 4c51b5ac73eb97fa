/*
 * Lookup tables turning ChronoUnit and ChronoField ordinals into small case numbers for switch
 * statements. Each slot set in the static block gets a number from 1 upward, and every other slot
 * stays 0. A constant missing from the runtime's enum raises NoSuchFieldError, which is caught so
 * the table is still built with that slot left at 0.
 */
package o;

import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;

/**
 * Maps enum ordinals to switch case indices.
 */
abstract class TimeUnitMappings {
  /**
   * Sized by the enum's length at runtime, so any ChronoUnit ordinal is in range.
   */
  static final int[] $SwitchMap$o$DurationUnit = new int[ChronoUnit.values().length];
  static final int[] $SwitchMap$o$TimeField;

  static {
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.NANOS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.MICROS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.MILLIS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.MINUTES.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.HOURS.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.HALF_DAYS.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$DurationUnit[ChronoUnit.DAYS.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    // Filled the same way as the first table, but indexed by ChronoField ordinals.
    $SwitchMap$o$TimeField = new int[ChronoField.values().length];
    try {
      $SwitchMap$o$TimeField[ChronoField.NANO_OF_SECOND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[ChronoField.MICRO_OF_SECOND.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[ChronoField.MILLI_OF_SECOND.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$o$TimeField[ChronoField.INSTANT_SECONDS.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
  }
}
