package repackaged;

/**
 * A source of the current time in milliseconds (wall clock or uptime, as the runtime chooses).
 */
public interface Clock {
    long getTime();
}
