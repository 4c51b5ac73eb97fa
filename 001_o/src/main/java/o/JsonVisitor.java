package o;

import java.util.ArrayList;

import agent.TimeCorrectCalls;

/**
 * A {@link Visitor} whose overloads are named by the JSON form they write; each visit hands on to
 * the named one.
 */
public interface JsonVisitor extends Visitor {

    String visitLiteral(JsonLiteralNode node);

    String visitArray(JsonArrayNode node);

    String visitBoolean(AdvancedRestrictionPolicy node);

    String visitString(ActionHelper node);

    String visitNumber(RootDetector node);

    String visitInteger(TimeCorrectCalls node);

    String visitDecimal(JsonDecimalNode node);

    String visitObject(JsonObjectNode node);

    String visitValue(JsonValueNode node);

    @Override
    default String visit(ActionHelper value) {
        return visitString(value);
    }

    @Override
    default String visit(AdvancedRestrictionPolicy value) {
        return visitBoolean(value);
    }

    @Override
    default String visit(RootDetector value) {
        return visitNumber(value);
    }

    @Override
    default String visit(TimeCorrectCalls value) {
        return visitInteger(value);
    }

    @Override
    default String visit(JsonLiteralNode value) {
        return visitLiteral(value);
    }

    @Override
    default String visit(JsonDecimalNode value) {
        return visitDecimal(value);
    }

    @Override
    default String visit(JsonValueNode value) {
        return visitValue(value);
    }

    @Override
    default String visit(JsonArrayNode value) {
        return visitArray(value);
    }

    @Override
    default String visit(JsonObjectNode value) {
        return visitObject(value);
    }

    /** Its items are written as an array, a null item list as null. */
    @Override
    default String visit(NetworkStatsCollector value) {
        return visitArray(new JsonArrayNode(value.items == null ? null : new ArrayList<>(value.items)));
    }
    /** Its JSON array is written as it stands, a null array as null. */
    @Override
    default String visit(ProxyRules value) {
        return visitValue(new JsonValueNode(value.rules));
    }
}
