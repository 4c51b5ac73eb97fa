package o;

/** One item of an {@link AuditLogPolicy}'s log: when and what. */
public class AuditLogItem {
    public long timestamp;
    public String message;
}
