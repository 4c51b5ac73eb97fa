package o;

/**
 * Makes a component's instance from the container of the instances it depends on (the
 * component factory of the app-components layer).
 */
public interface DeviceSecurityPolicy<T> {
    T create(DependencyContainer container);
}
