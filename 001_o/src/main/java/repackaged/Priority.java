package repackaged;

/**
 * How urgently the transport runtime uploads an event.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
