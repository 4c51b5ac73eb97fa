package agent;

/** An element that {@link LinkedElement} chains. */
interface Element {
}
