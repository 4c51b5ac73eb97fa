package o;

/**
 * Has no members and carries no state or behaviour.
 */
final class EmptyMarker {
}
