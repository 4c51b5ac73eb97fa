/*
 * Three constructors take a PrimitiveNode with a double, int or long array and pass both to
 * AbstractArraySource with 0 as the third argument.
 */
package o;

final class PrimitiveArraySource extends AbstractArraySource {
    public PrimitiveArraySource(PrimitiveNode spec, double[] values) {
        super(spec, values, 0);
    }

    public PrimitiveArraySource(PrimitiveNode spec, int[] values) {
        super(spec, values, 0);
    }

    public PrimitiveArraySource(PrimitiveNode spec, long[] values) {
        super(spec, values, 0);
    }
}
