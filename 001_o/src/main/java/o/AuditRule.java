package o;

/** The rule of an {@link AuditLogPolicy}. */
public class AuditRule {
    public String name;
}
