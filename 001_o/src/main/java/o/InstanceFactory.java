package o;

/**
 * Makes one object of a dependency graph each time it is asked (a provider's factory).
 */
public interface InstanceFactory {
    Object get();
}
