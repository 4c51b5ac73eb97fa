/*
 * Registers the report entry "isAgentOn", backed by an AdvancedRestrictionPolicy built with
 * Boolean.TRUE.
 */
package o;

public final class AgentStatePolicy extends ReportEntry {
   public AgentStatePolicy() {
      super("isAgentOn", new AdvancedRestrictionPolicy(Boolean.TRUE));
   }
}
