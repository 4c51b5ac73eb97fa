package o;

/**
 * A persisted record: its id, payload and context.
 */
public abstract class StoredRecord {
    public abstract long id();

    public abstract RecordPayload payload();

    public abstract RecordContext context();
}
