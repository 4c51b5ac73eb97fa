package o;

/** An event that a {@link StateSource} takes in and its {@link StateTarget} keeps. */
public interface SyncPolicy {
}
