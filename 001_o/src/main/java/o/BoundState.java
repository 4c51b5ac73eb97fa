package o;

/** A state made by a {@link StateFactory}. */
abstract class BoundState {
}
