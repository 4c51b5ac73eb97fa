package agent;

/** The text a JSON writer produces, with the features that shape it (fastjson's SerializeWriter). */
public class JsonOutput {
    private final StringBuilder buf;
    private final int features;

    public JsonOutput(SerializerFeature... features) {
        this(new StringBuilder(), features);
    }

    /** Writes into buf, the text a serializer already holds. */
    public JsonOutput(StringBuilder buf, SerializerFeature... features) {
        this.buf = buf;
        this.features = SerializerFeature.of(features);
    }

    public boolean isEnabled(SerializerFeature feature) {
        return (features & feature.mask) != 0;
    }

    public void write(int c) {
        buf.append((char) c);
    }

    public void write(String text) {
        buf.append(text);
    }

    /** Writes null, or the empty form of the value's kind when that feature is on. */
    public void writeNull(SerializerFeature feature) {
        if (!isEnabled(feature)) {
            write("null");
        } else if (feature == SerializerFeature.WriteNullListAsEmpty) {
            write("[]");
        } else if (feature == SerializerFeature.WriteNullStringAsEmpty) {
            writeString("");
        } else if (feature == SerializerFeature.WriteNullBooleanAsFalse) {
            write("false");
        } else if (feature == SerializerFeature.WriteNullNumberAsZero) {
            write('0');
        } else {
            write("null");
        }
    }

    /**
     * Writes the shortest form (2.0 as 2); with class names on, a 'D' suffix marks the value as a
     * double so it reads back as one.
     */
    public void writeDouble(double value, boolean checkWriteClassName) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            write("null");
            return;
        }
        String text = Double.toString(value);
        if (text.endsWith(".0")) {
            text = text.substring(0, text.length() - 2);
        }
        write(text);
        if (checkWriteClassName && isEnabled(SerializerFeature.WriteClassName)) {
            write('D');
        }
    }

    /** Writes the text quoted, with quotes, backslashes and control characters escaped. */
    public void writeString(String text) {
        buf.append('"');
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '"' || c == '\\') {
                buf.append('\\').append(c);
            } else if (c == '\n') {
                buf.append("\\n");
            } else if (c == '\r') {
                buf.append("\\r");
            } else if (c == '\t') {
                buf.append("\\t");
            } else if (c < 0x20) {
                buf.append(String.format("\\u%04x", (int) c));
            } else {
                buf.append(c);
            }
        }
        buf.append('"');
    }

    @Override
    public String toString() {
        return buf.toString();
    }
}
