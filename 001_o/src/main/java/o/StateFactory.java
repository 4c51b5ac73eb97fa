package o;

/** Makes a {@link BoundState} (see {@link PinBoundState}). */
abstract class StateFactory {
    abstract BoundState read();
}
