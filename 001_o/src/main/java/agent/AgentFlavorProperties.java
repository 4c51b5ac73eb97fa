/*
 * Report entry that pairs the key agentFlavor with one fixed string value.
 */
package agent;

import o.ReportEntry;
import o.StringValue;

public final class AgentFlavorProperties extends ReportEntry {

    public AgentFlavorProperties() {
        super("agentFlavor", new StringValue("kindermann"));
    }
}
