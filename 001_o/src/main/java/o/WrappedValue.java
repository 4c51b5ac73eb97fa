package o;

/** A plain value (string, number, boolean) wrapped for a report; see {@link Visitable}. */
public interface WrappedValue extends JsonNode {
}
