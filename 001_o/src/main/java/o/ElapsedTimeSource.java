package o;

/** A clock giving the time since boot in milliseconds. */
public interface ElapsedTimeSource {

    long elapsedRealtime();
}
