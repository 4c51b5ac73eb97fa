package o;

/** The stored values of a {@link StateTarget}. */
public interface StateStore {
    /** The values stored for an app ({@code appId}) under {@code origin} and {@code name}. */
    Object query(String appId, String origin, String name);
}
