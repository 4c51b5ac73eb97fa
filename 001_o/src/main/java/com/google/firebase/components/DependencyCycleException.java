package com.google.firebase.components;

import java.util.Arrays;
import java.util.List;

import common.ComponentDescriptor;

/**
 * Thrown when the components' dependencies form a cycle; names the components in it.
 */
public final class DependencyCycleException extends RuntimeException {
    private final List<ComponentDescriptor<?>> componentsInCycle;

    public DependencyCycleException(List<ComponentDescriptor<?>> componentsInCycle) {
        super("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()));
        this.componentsInCycle = componentsInCycle;
    }

    public List<ComponentDescriptor<?>> getComponentsInCycle() {
        return this.componentsInCycle;
    }
}
