package o;

import java.io.IOException;

/** One attribute of an XML node: written as key="value", with the value escaped. */
public final class XmlAttribute {
    public final String key;
    String value;

    public XmlAttribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    /** Writes key="value"; an attribute without a value is written as its key alone. */
    void appendTo(Appendable accum, XmlDocument.OutputOptions out) throws IOException {
        accum.append(key);
        if (value == null) {
            return;
        }
        accum.append("=\"");
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '&':
                    accum.append("&amp;");
                    break;
                case '<':
                    accum.append("&lt;");
                    break;
                case '>':
                    accum.append("&gt;");
                    break;
                case '"':
                    accum.append("&quot;");
                    break;
                default:
                    accum.append(c);
            }
        }
        accum.append('"');
    }
}
