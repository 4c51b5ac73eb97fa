package o;

/**
 * A node of the report tree (value, list or object). The {@link Visitor} turns it into text: a
 * node hands itself to the visitor overload for its type (double dispatch).
 */
public interface JsonNode {

    String accept(Visitor visitor);
}
