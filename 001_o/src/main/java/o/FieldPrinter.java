package o;

import java.util.List;
import java.util.Map;

/**
 * Prints fields in protobuf text format for a message's toString (the runtime's
 * MessageLiteToString): one "name: value" line per value, repeated fields once per element, map
 * entries and groups as nested blocks.
 */
final class FieldPrinter {
    private FieldPrinter() {
    }

    static void printField(StringBuilder sb, int indent, String name, Object value) {
        if (value instanceof List) {
            for (Object element : (List<?>) value) {
                printField(sb, indent, name, element);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                printField(sb, indent, name, entry);
            }
            return;
        }
        sb.append('\n');
        indent(sb, indent);
        sb.append(name);
        if (value instanceof String) {
            sb.append(": \"").append(escape(((String) value).getBytes(Internals.UTF_8))).append('"');
        } else if (value instanceof ByteSequence) {
            sb.append(": \"").append(escape(((ByteSequence) value).toByteArray())).append('"');
        } else if (value instanceof TaggedFieldSet) {
            sb.append(" {");
            ((TaggedFieldSet) value).printWithIndent(sb, indent + 2);
            sb.append('\n');
            indent(sb, indent);
            sb.append('}');
        } else if (value instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) value;
            sb.append(" {");
            printField(sb, indent + 2, "key", entry.getKey());
            printField(sb, indent + 2, "value", entry.getValue());
            sb.append('\n');
            indent(sb, indent);
            sb.append('}');
        } else {
            sb.append(": ").append(value);
        }
    }

    private static void indent(StringBuilder sb, int indent) {
        for (int i = 0; i < indent; i++) {
            sb.append(' ');
        }
    }

    /** Text-format escaping: C escapes for the usual controls and quotes, octal for other bytes outside printable ASCII. */
    static String escape(byte[] bytes) {
        StringBuilder out = new StringBuilder(bytes.length);
        for (byte b : bytes) {
            switch (b) {
                case 0x07: out.append("\\a"); break;
                case '\b': out.append("\\b"); break;
                case '\f': out.append("\\f"); break;
                case '\n': out.append("\\n"); break;
                case '\r': out.append("\\r"); break;
                case '\t': out.append("\\t"); break;
                case 0x0b: out.append("\\v"); break;
                case '\\': out.append("\\\\"); break;
                case '\'': out.append("\\'"); break;
                case '"': out.append("\\\""); break;
                default:
                    if (b >= 0x20 && b < 0x7f) {
                        out.append((char) b);
                    } else {
                        out.append('\\')
                                .append((char) ('0' + ((b >>> 6) & 3)))
                                .append((char) ('0' + ((b >>> 3) & 7)))
                                .append((char) ('0' + (b & 7)));
                    }
            }
        }
        return out.toString();
    }
}
