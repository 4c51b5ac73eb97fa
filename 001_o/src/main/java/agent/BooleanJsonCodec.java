/*
 * Reads and writes Boolean values for the JSON reader and writer types, and returns an
 * AtomicBoolean when that type is requested. write prints the bare literals true or false and
 * leaves nulls to the output's null handling. deserialize accepts true and false literals,
 * integers, and any other parsed value that TypeUtils.castToBoolean can convert.
 */
package agent;

import com.alibaba.fastjson.util.TypeUtils;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.concurrent.atomic.AtomicBoolean;

public final class BooleanJsonCodec implements Deserializer,Serializer {
    public final static BooleanJsonCodec instance = new BooleanJsonCodec();

    public BooleanJsonCodec() {
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {

        JsonOutput out = serializer.out;
        Boolean value = (Boolean) object;

        if (value == null) {
            // A null Boolean goes to writeNull together with WriteNullBooleanAsFalse, which leaves
            // the output to decide what text is printed.
            out.writeNull(SerializerFeature.WriteNullBooleanAsFalse);
            return;
        }

        if (value.booleanValue()) {
            out.write("true");
        } else {
            out.write("false");
        }
    }

    @Override
    public <T> T deserialize(JsonReader parser, Type clazz, Object fieldName) {
        final JsonLexer lexer = parser.lexer;
        final Object value;

        try {
            // token 6 is a true literal, 7 a false literal, 2 an integer literal
            if (lexer.token() == 6) {
                lexer.nextToken(16);
                value =  Boolean.TRUE;
            } else if (lexer.token() == 7) {
                lexer.nextToken(16);
                value =  Boolean.FALSE;
            } else if (lexer.token() == 2) {
                int intValue = lexer.getIntValue();
                lexer.nextToken(16);
                // Only exactly 1 yields true. Values such as 0, 2 or -5 all yield false rather
                // than an error.
                value =  intValue == 1 ? Boolean.TRUE : Boolean.FALSE;
            } else {
                Object val = parser.parse(null);
                if (val == null) {
                    // A JSON null returns null directly, even when AtomicBoolean was requested, so
                    // the wrapping step below never sees a null.
                    return null;
                }
                value = TypeUtils.castToBoolean(val);
            }

        } catch (Exception e) {
            // Any failure while reading or converting is rethrown as a JSONException that names
            // the field and keeps the original exception as its cause.
            throw new com.alibaba.fastjson.JSONException("parseBoolean error, field : " + fieldName, e);
        }

        if (clazz == AtomicBoolean.class) {
            return (T) new AtomicBoolean(((Boolean) value).booleanValue());
        }

        return (T) value;
    }

    @Override
    public int getToken() {
        // Reports the same token value that deserialize treats as a true literal.
        return 6;
    }
}
