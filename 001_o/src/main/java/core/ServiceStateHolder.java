package core;

/** Left over from a stripped call: its one instance and its save() do nothing. */
public final class ServiceStateHolder {

    public static final ServiceStateHolder instance = new ServiceStateHolder();

    public void save() {
    }
}
