package o;

/** Base of {@link NestedScrollCallback}. */
public interface NestedScrollBase {
}
