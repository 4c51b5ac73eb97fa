package o;

/**
 * The event a StoredRecord keeps.
 */
public abstract class RecordPayload {
}
