package o;

/** Keeps the app's {@link Component}, set once when it is made. */
final class ComponentHolder {
    static Component instance;

    private ComponentHolder() {
    }
}
