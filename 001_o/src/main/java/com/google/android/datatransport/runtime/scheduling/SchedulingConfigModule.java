/*
 * Builds a scheduler configuration that gives each of three priorities a retry delay and a set of
 * constraint flags, then hands the filled map and the supplied clock to SchedulerConfigImpl. Each
 * priority starts from its own DelayBuilder with an empty flag set, a delay and applyDefaults().
 * VERY_LOW then also gets the unmetered-network and device-idle flags. Building fails if any
 * Priority constant is left without an entry.
 */
package com.google.android.datatransport.runtime.scheduling;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import repackaged.Clock;
import repackaged.DelayBuilder;
import repackaged.Priority;
import repackaged.SchedulerConfig;
import repackaged.SchedulerConfigImpl;

public abstract class SchedulingConfigModule {
  public static SchedulerConfig IconCompatParcelizer(Clock clock) {
    SchedulerConfig.Builder builder = new SchedulerConfig.Builder();

    Priority defaultPriority = Priority.DEFAULT;
    DelayBuilder.Builder defaultBuilder = new DelayBuilder.Builder();
    Set<SchedulerConfig.Flag> defaultFlags = Collections.emptySet();
    // Emptiness is allowed here; only a null flag set is rejected.
    Objects.requireNonNull(defaultFlags, "Null flags");
    defaultBuilder.flags = defaultFlags;
    SchedulerConfig.ConfigValue defaultValue =
        defaultBuilder.setDelayMillis(30 * 1000L).applyDefaults().build();
    builder.configValues.put(defaultPriority, defaultValue);

    Priority highestPriority = Priority.HIGHEST;
    DelayBuilder.Builder highestBuilder = new DelayBuilder.Builder();
    Set<SchedulerConfig.Flag> highestFlags = Collections.emptySet();
    Objects.requireNonNull(highestFlags, "Null flags");
    highestBuilder.flags = highestFlags;
    SchedulerConfig.ConfigValue highestValue =
        highestBuilder.setDelayMillis(1 * 1000L).applyDefaults().build();
    builder.configValues.put(highestPriority, highestValue);

    Priority veryLowPriority = Priority.VERY_LOW;
    DelayBuilder.Builder veryLowBuilder = new DelayBuilder.Builder();
    Set<SchedulerConfig.Flag> veryLowFlags = Collections.emptySet();
    Objects.requireNonNull(veryLowFlags, "Null flags");
    veryLowBuilder.flags = veryLowFlags;
    SchedulerConfig.ConfigValue.Builder veryLowValueBuilder =
        veryLowBuilder.setDelayMillis(24 * 60 * 60 * 1000L).applyDefaults();
    SchedulerConfig.Flag[] veryLowConstraints = {
        SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE};
    // The set passed to setFlags here is a read-only copy, so the config value cannot be changed
    // through it later.
    SchedulerConfig.ConfigValue veryLowValue =
        veryLowValueBuilder
            .setFlags(
                Collections.unmodifiableSet(
                    new HashSet<>(Arrays.asList(veryLowConstraints))))
            .build();
    builder.configValues.put(veryLowPriority, veryLowValue);

    builder.clock = clock;
    Objects.requireNonNull(builder.clock, "missing required property: clock");
    // The key set holds Priority values only, so a size below values().length means at least one
    // constant has no entry.
    if (builder.configValues.keySet().size() < Priority.values().length) {
      throw new IllegalStateException("Not all priorities have been configured");
    }
    Map<Priority, SchedulerConfig.ConfigValue> configValues = builder.configValues;
    // The builder gets a new empty map, so later puts on the builder cannot reach the map now
    // owned by the returned config.
    builder.configValues = new HashMap<>();
    Clock builderClock = builder.clock;
    return new SchedulerConfigImpl(builderClock, configValues);
  }
}
