/*
 * Serializes a java.util.Enumeration as a JSON array, writing each element with the serializer
 * found for that element's runtime class. A null value is written as null with the
 * WriteNullListAsEmpty feature. Elements get the type argument only when WriteClassName is on and
 * the field type is parameterized. The serializer's context is replaced while writing and restored
 * in finally, even if an element throws.
 */
package agent;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Enumeration;

public final class EnumerationAdapter implements Serializer {
    public static EnumerationAdapter INSTANCE = new EnumerationAdapter();

    @Override
    public final void write(JsonWriter serializer, Object value, Object fieldName, Type fieldType, int features) throws IOException {
        JsonOutput out = serializer.out;
        if (value == null) {
            out.writeNull(SerializerFeature.WriteNullListAsEmpty);
            return;
        }
        Type elementType = null;
        boolean writeClassName = out.isEnabled(SerializerFeature.WriteClassName);
        int i = 0;
        if (writeClassName && fieldType instanceof ParameterizedType) {
            elementType = ((ParameterizedType) fieldType).getActualTypeArguments()[0];
        }
        Enumeration enumeration = (Enumeration) value;
        WriteContext previousContext = serializer.context;
        serializer.setContext(previousContext, value, fieldName);
        try {
            // 91, 44 and 93 are the character codes of '[', ',' and ']'.
            out.write(91);
            while (enumeration.hasMoreElements()) {
                Object nextElement = enumeration.nextElement();
                // next - 1 equals i, the zero-based index, which is passed as the element's
                // fieldName. The comma is written before every element except the first, so an
                // empty enumeration yields [].
                int next = i + 1;
                if (i != 0) {
                    out.write(44);
                }
                if (nextElement == null) {
                    out.write("null");
                } else {
                    serializer.getSerializer(nextElement.getClass()).write(serializer, nextElement, next - 1, elementType, 0);
                }
                i = next;
            }
            out.write(93);
        } finally {
            serializer.context = previousContext;
        }
    }
}
