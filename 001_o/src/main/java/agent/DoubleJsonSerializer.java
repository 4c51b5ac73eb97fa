/*
 * Writes Double values as JSON numbers, either through the output's own double writer or through a
 * DecimalFormat built from a pattern. The shared instance has no format, so it always takes the
 * first path.
 */
package agent;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class DoubleJsonSerializer implements Serializer {
    public static final DoubleJsonSerializer instance = new DoubleJsonSerializer();
    private DecimalFormat decimalFormat = null;

    public DoubleJsonSerializer() {
    }
    private DoubleJsonSerializer(DecimalFormat decimalFormat) {
        this.decimalFormat = decimalFormat;
    }

    public DoubleJsonSerializer(String pattern) {
        this(new DecimalFormat(pattern));
    }

    @Override
    public void write(JsonWriter serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        JsonOutput out = serializer.out;

        if (object == null) {
            out.writeNull(SerializerFeature.WriteNullNumberAsZero);
            return;
        }

        double doubleValue = ((Double) object).doubleValue();
        // JSON has no literal for NaN or infinity, so these are written as null rather than as
        // invalid text.
        if (Double.isNaN(doubleValue) || Double.isInfinite(doubleValue)) {
            out.write("null");
            return;
        }

        NumberFormat format = decimalFormat;
        if (format == null) {
            out.writeDouble(doubleValue, true);
            return;
        }
        // With the pattern 0.00, the value 3.14159 is written as 3.14.
        out.write(format.format(doubleValue));
    }
}
