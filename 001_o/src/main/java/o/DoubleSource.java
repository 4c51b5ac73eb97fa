/*
 * Captures a double and returns it as an OptionalDouble, or returns null when nothing has been
 * captured.
 */
package o;

final class DoubleSource extends ValueCaptureSink implements DoubleSink {

    @Override
    public final Object get() {
        return (hasValue) ? java.util.OptionalDouble.of(((Double)value).doubleValue()) : null;
    }

    @Override
    public final void accept(double d) {
        accept(Double.valueOf(d));
    }
}
