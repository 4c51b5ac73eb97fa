/*
 * A SliceTask that stores each double it receives into one shared double array, so that parallel
 * children fill separate ranges of that array. The public constructor makes the root task over the
 * whole array. makeChild goes through the private constructor, which reuses the parent's array and
 * passes its length for the range check. Boxed Double values are routed through
 * PipelineHelper.acceptBoxed.
 */
package o;

import app.ElementSpliterator;

final class DoubleArrayTask extends SliceTask implements DoubleSink
{
    private final double[] array;

    @Override
    final SliceTask makeChild(ElementSpliterator spliterator, long offset, long length) {
        return new DoubleArrayTask(this, spliterator, offset, length);
    }

    @Override
    public final void accept(Object value) {
        PipelineHelper.acceptBoxed(this, (Double) value);
    }

    DoubleArrayTask(ElementSpliterator spliterator, PipelineHelper helper, double[] array) {
        super(spliterator, helper, array.length);
        this.array = array;
    }

    private DoubleArrayTask(DoubleArrayTask newValue, ElementSpliterator spliterator, long offset, long length) {
        super(newValue, spliterator, offset, length, newValue.array.length);
        this.array = newValue.array;
    }

    @Override
    public final void accept(double value) {
        int this_index = this.index;

        // fence is offset plus length, set in begin, so a write past this slice's end throws with
        // the offending index.
        if (this_index >= this.fence) {
            throw new IndexOutOfBoundsException(Integer.toString(this.index));
        }

        final double[] arrayOfDouble = this.array;
        this.index = this_index + 1;
        arrayOfDouble[this_index] = value;
    }

}
