package o;

/**
 * The transport context (backend and priority) a StoredRecord was sent under.
 */
public abstract class RecordContext {
}
