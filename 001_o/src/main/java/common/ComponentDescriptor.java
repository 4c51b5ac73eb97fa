/*
 * Describes one component: the interfaces it provides, its dependencies, two integer settings
 * (instantiation and type), a factory and a set of extra classes. Builder collects these in
 * mutable sets and checks them as they arrive. build() then hands copies of the interface and
 * dependency sets to the constructor, which wraps every set in an unmodifiable view. A descriptor
 * can only be built once a factory has been assigned to the builder.
 */
package common;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import o.ComponentDependency;
import o.DeviceSecurityPolicy;

public final class ComponentDescriptor<T> {
    public final Set<Class<? super T>> interfaces;
    public final Set<ComponentDependency> dependencies;
    final int instantiation;
    public final int type;
    final DeviceSecurityPolicy<T> factory;
    final Set<Class<?>> extraDeps;

    /**
     * Called by Builder.build; the trailing byte is ignored and only gives this signature a
     * different shape from the private constructor.
     */
    ComponentDescriptor(Set set, Set set2, int i, int i2, DeviceSecurityPolicy factory, Set set3, byte b) {
        this(set, set2, i, i2, factory, set3);
    }

    /**
     * The public fields are unmodifiable views, so code reading interfaces or dependencies cannot
     * add to or remove from them.
     */
    private ComponentDescriptor(Set<Class<? super T>> set, Set<ComponentDependency> set2, int i, int i2, DeviceSecurityPolicy<T> deviceSecurityPolicy, Set<Class<?>> set3) {
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.instantiation = i;
        this.type = i2;
        this.factory = deviceSecurityPolicy;
        this.extraDeps = Collections.unmodifiableSet(set3);
    }

    @Override
    public final String toString() {
        // Example: one interface a.Foo, instantiation 0, type 0 and no dependencies gives
        // Component<[interface a.Foo]>{0, type=0, deps=[]}.
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.instantiation + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }

    public static final class Builder<T> {
        public final Set<ComponentDependency> dependencies;
        public DeviceSecurityPolicy<T> factory;
        public int instantiation;
        public final Set<Class<? super T>> interfaces;
        private Set<Class<?>> extraDeps;
        public int type;

        /**
         * The byte argument is ignored and simply forwards to the varargs constructor.
         */
        public Builder(Class cls, Class[] clsArr, byte b) {
            this(cls, clsArr);
        }

        @SafeVarargs
        private Builder(Class<T> cls, Class<? super T>... clsArr) {
            this.interfaces = new HashSet();
            this.dependencies = new HashSet();
            this.instantiation = 0;
            this.type = 0;
            this.extraDeps = new HashSet();
            Class<? super T> cls2 = (Class) Objects.requireNonNull(cls, "Null interface");
            this.interfaces.add(cls2);
            for (Class<? super T> cls3 : clsArr) {
                Objects.requireNonNull(cls3, "Null interface");
            }
            Collections.addAll(this.interfaces, clsArr);
        }

        /**
         * Rejects a dependency on any interface this component itself provides, so the interfaces
         * must already be in place; an equal dependency added twice is kept once.
         */
        public final Builder<T> addDependency(ComponentDependency deviceOwnerEdm) {
            Objects.requireNonNull(deviceOwnerEdm, "Null dependency");
            if (this.interfaces.contains(deviceOwnerEdm.anInterface)) {
                throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
            }
            this.dependencies.add(deviceOwnerEdm);
            return this;
        }

        /**
         * Without a factory, build throws IllegalStateException, because the descriptor has
         * nothing to create instances with.
         */
        public final ComponentDescriptor<T> build() {
            if (this.factory != null) {
                return new ComponentDescriptor<>(new HashSet(this.interfaces), new HashSet(this.dependencies), this.instantiation, this.type, this.factory, this.extraDeps, (byte) 0);
            }
            throw new IllegalStateException("Missing required property: factory.");
        }
    }
}
