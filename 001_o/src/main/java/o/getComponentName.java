package o;

/**
 * The map from wire numbers to the constants of a protobuf enum (the shrunk app keeps no member).
 */
public interface getComponentName<T extends EnumValue> {
}
