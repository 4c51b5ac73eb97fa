package o;

/**
 * Hands a component factory the instances its component declared as dependencies.
 */
public interface DependencyContainer {
    <T> T get(Class<T> type);
}
