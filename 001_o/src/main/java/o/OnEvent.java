/*
 * A singleton whose get returns a new zero-filled long array of length two on each call.
 */
package o;

public final class OnEvent implements OpenSDK {
    public static final OnEvent INSTANCE = new OnEvent();

    private OnEvent() {
    }

    @Override // o.OpenSDK
    public final Object get() {
        return new long[2];
    }
}
