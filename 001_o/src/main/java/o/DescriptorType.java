package o;

/** The type of a {@link RuleDescriptor}. */
public interface DescriptorType {
}
