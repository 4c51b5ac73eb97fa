package o;

/** The owner of an {@link AuditLogPolicy}, named by its package. */
public class EnterpriseKnoxManager {
    public String packageName;
}
