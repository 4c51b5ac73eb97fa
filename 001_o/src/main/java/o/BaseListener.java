package o;

/** Base of the listeners such as {@link UpdateListener}. */
public interface BaseListener {
}
