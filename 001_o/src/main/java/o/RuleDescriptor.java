/*
 * Abstract base pairing a descriptor type with a name.
 */
package o;

public abstract class RuleDescriptor {
    public abstract DescriptorType getType();

    public abstract String getName();
}
