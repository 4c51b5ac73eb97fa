package o;

/** Base of the components that expose a value to the code that holds them. */
public interface BaseComponent {
}
