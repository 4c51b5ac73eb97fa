/*
 * Turns a tree of report nodes into JSON text by visiting each node: toJson starts the walk, and
 * each visit method writes its own node kind and recurses through accept for children. A missing
 * node or missing value is written as the literal null instead of failing, and number formatting
 * errors also fall back to null. String values and object keys go through quote for escaping,
 * while array and object parts are gathered by a joiner built with a comma.
 */
package o;

import org.json.JSONObject;

public final class JsonSerializer implements JsonVisitor {
    /** The report node as JSON text; a null node is written as null. */
    public final String toJson(JsonNode node) {
        return node == null ? "null" : node.accept(this);
    }

    @Override
    public final String visitLiteral(JsonLiteralNode node) {
        return String.valueOf(node.value);
    }

    @Override
    public final String visitArray(JsonArrayNode node) {
        // A missing element list gives null, which differs from an empty list that still gets its
        // brackets.
        if (node.elements == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("[");
        isSEPolicyAutoUpdateEnabled joiner = new isSEPolicyAutoUpdateEnabled(",");
        // Null elements are kept as null so every other element stays at its position.
        for (JsonNode element : node.elements) {
            if (element == null) {
                joiner.read("null");
            } else {
                joiner.read(element.accept(this));
            }
        }
        return sb.append(joiner).append("]").toString();
    }

    @Override
    public final String visitBoolean(AdvancedRestrictionPolicy node) {
        if (node.value == null) {
            return "null";
        }
        return String.valueOf(node.value);
    }

    @Override
    public final String visitString(ActionHelper node) {
        if (node.value == null) {
            return "null";
        }
        return quote(node.value);
    }

    @Override
    public final String visitNumber(RootDetector node) {
        if (node.value == null) {
            return "null";
        }
        try {
            // JSONObject.numberToString throws JSONException for non-finite values such as NaN or
            // infinity, and the catch turns that into null; the same holds for the integer and
            // decimal visitors.
            return JSONObject.numberToString(node.value);
        } catch (org.json.JSONException unused) {
            return "null";
        }
    }

    @Override
    public final String visitInteger(agent.TimeCorrectCalls node) {
        if (node.value == null) {
            return "null";
        }
        try {
            return JSONObject.numberToString(node.value);
        } catch (org.json.JSONException unused) {
            return "null";
        }
    }

    @Override
    public final String visitDecimal(JsonDecimalNode node) {
        if (node.value == null) {
            return "null";
        }
        try {
            return JSONObject.numberToString(node.value);
        } catch (org.json.JSONException unused) {
            return "null";
        }
    }

    @Override
    public final String visitObject(JsonObjectNode node) {
        // The node itself is also checked here, so an object node passed in as null still yields
        // null.
        if (node == null || node.entries == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder("{");
        isSEPolicyAutoUpdateEnabled joiner = new isSEPolicyAutoUpdateEnabled(",");
        for (JsonObjectEntry entry : node.entries) {
            // A null entry is dropped with no key written, whereas an entry whose value is null is
            // kept as key:null.
            if (entry != null) {
                StringBuilder sb2 = new StringBuilder();
                // quote reads the key's length, so every key must be non-null.
                sb2.append(quote(entry.getKey()));
                sb2.append(":");
                if (entry.value == null) {
                    sb2.append("null");
                } else {
                    sb2.append(entry.value.accept(this));
                }
                joiner.read(sb2.toString());
            }
        }
        return sb.append(joiner).append("}").toString();
    }

    @Override
    public final String visitValue(JsonValueNode node) {
        if (node.value == null) {
            return "null";
        }
        return String.valueOf(node.value);
    }

    // Writes the string as a quoted JSON string literal with escapes.
    private static String quote(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append("\"");
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            // Form feed and carriage return are tested first, then quote, slash and backslash get
            // a leading backslash, so a/b is written as a\/b.
            if (charAt != '\f') {
                if (charAt != '\r') {
                    if (charAt == '\"' || charAt == '/' || charAt == '\\') {
                        sb.append('\\');
                        sb.append(charAt);
                    } else {
                        switch (charAt) {
                            case '\b':
                                sb.append("\\b");
                                break;
                            case '\t':
                                sb.append("\\t");
                                break;
                            case '\n':
                                sb.append("\\n");
                                break;
                            default:
                                if (charAt > 31) {
                                    sb.append(charAt);
                                    break;
                                } else {
                                    sb.append(String.format("\\u%04x", Integer.valueOf(charAt)));
                                    break;
                                }
                        }
                    }
                } else {
                    sb.append("\\r");
                }
            } else {
                sb.append("\\f");
            }
        }
        return sb.append("\"").toString();
    }
}
