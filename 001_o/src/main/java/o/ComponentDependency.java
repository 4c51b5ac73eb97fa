/*
 * Describes a dependency on an interface class with an int type code, equal by class identity and
 * type.
 */
package o;

import java.util.Objects;

public final class ComponentDependency {
    public final Class<?> anInterface;
    public final int type;
    final int injection;

    public ComponentDependency(Class<?> cls, int i) {
        this.anInterface = (Class) Objects.requireNonNull(cls, "Null dependency anInterface.");
        this.type = i;
        // Injection is always 0 here and is left out of equals and hashCode.
        this.injection = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ComponentDependency)) {
            return false;
        }
        ComponentDependency dependency = (ComponentDependency) obj;
        if (this.anInterface != dependency.anInterface || this.type != dependency.type) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the class hash and the type with the multiplier 1000003, so equal dependencies
        // hash alike.
        return (((this.anInterface.hashCode() ^ 1000003) * 1000003) ^ this.type) * 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Dependency{anInterface=");
        sb.append(this.anInterface);
        sb.append(", type=");
        int i = this.type;
        // Type 1 prints required, 0 prints optional, and any other value prints set; direct is
        // always printed as true.
        sb.append(i == 1 ? "required" : i == 0 ? "optional" : "set");
        sb.append(", direct=");
        sb.append(true);
        sb.append("}");
        return sb.toString();
    }
}
