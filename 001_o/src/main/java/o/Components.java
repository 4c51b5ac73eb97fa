/*
 * Returns the Component kept in ComponentHolder's static instance field.
 */
package o;

public final class Components {
    public static Component get() {
        return ComponentHolder.instance;
    }
}
