package o;

import agent.CallVisitor;
import agent.TimeCorrectCalls;

/**
 * Turns each kind of report value into text; the overload is chosen by the value's type. The one
 * visitor of the report tree: {@link ValueVisitor} and {@link CallVisitor} are its parts for
 * float and integer values. {@link JsonSerializer} implements it.
 */
public interface Visitor extends ValueVisitor, CallVisitor {

    String visit(ActionHelper value);

    String visit(AdvancedRestrictionPolicy value);

    @Override
    String visit(RootDetector value);

    @Override
    String visit(TimeCorrectCalls value);

    String visit(JsonLiteralNode value);

    String visit(JsonDecimalNode value);

    String visit(JsonValueNode value);

    String visit(JsonArrayNode value);

    String visit(JsonObjectNode value);

    String visit(NetworkStatsCollector value);

    String visit(ProxyRules value);
}
