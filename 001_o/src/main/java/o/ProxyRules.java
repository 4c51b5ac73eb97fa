/*
 * Holds a JSON array of rules and passes itself to a Visitor, returning the visitor's string.
 */
package o;

import org.json.JSONArray;

public final class ProxyRules implements JsonNode {
    public JSONArray rules;

    public ProxyRules() {}

    public ProxyRules(JSONArray rules) {
        this.rules = rules;
    }

    @Override
    public String accept(Visitor proxyUrl) {
        return proxyUrl.visit(this);
    }
}
