/*
 * Abstract value type for an audit log policy: a name, an owner, a priority, a rule, a list of
 * items, and creation and update times. Its nested abstract Builder has setters that return the
 * builder for chaining, and build produces the policy.
 */
package o;

import java.util.List;

public abstract class AuditLogPolicy {
   public abstract long getCreatedAt();

   public abstract List<AuditLogItem> getItems();

   public abstract String getName();

   public abstract EnterpriseKnoxManager getOwner();

   /**
    * The priority is boxed, so it may be absent as null.
    */
   public abstract Integer getPriority();

   public abstract AuditRule getRule();

   public abstract long getUpdatedAt();

   public static abstract class Builder {
      public abstract AuditLogPolicy build();

      public abstract Builder setCreatedAt(long createdAt);

      public abstract Builder setItems(List<AuditLogItem> items);

      public abstract Builder setName(String name);

      public abstract Builder setOwner(EnterpriseKnoxManager owner);

      public abstract Builder setPriority(Integer priority);

      public abstract Builder setRule(AuditRule rule);

      public abstract Builder setUpdatedAt(long updatedAt);
   }

}
