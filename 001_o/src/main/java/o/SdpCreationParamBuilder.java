/*
 * Accumulates running statistics over double values: count, minimum, maximum, and a sum kept
 * twice, once plainly and once with Kahan compensation. Both accept and doFrame add one value;
 * toString reports the compensated sum and its average.
 */
package o;

public class SdpCreationParamBuilder implements SecureChannelManager {
    public double simpleSum = 0.0D;
    public double max = Double.NEGATIVE_INFINITY;

    /**
     * Holds the low-order error lost in the last addition, and is subtracted from the next value.
     */
    public double compensation = 0.0D;
    public long count = 0L;

    public double min = Double.POSITIVE_INFINITY;
    public double sum = 0.0D;

    @Override
    public String toString() {
        // With no values, the average prints as 0 while min and max stay at positive and negative
        // infinity.
        return String.format("%s{count=%d, sum=%f, min=%f, average=%f, max=%f}",
                SdpCreationParamBuilder.class.getSimpleName(), count,
                computeSum(), min, count > 0 ? computeSum() / count : 0.0d, max);
    }

    private double computeSum() {
        double d = this.sum - this.compensation;
        // After adding positive infinity, compensation becomes infinity minus infinity, which is
        // NaN, and so the difference is NaN; the infinite plain sum is returned instead.
        return Double.isNaN(d) && Double.isInfinite(this.simpleSum) ? this.simpleSum : d;
    }

    // Kahan summation step
    public final void addCompensated(double value) {
        double adjusted = value - this.compensation;
        double previousSum = this.sum;
        double newSum = previousSum + adjusted;
        this.compensation = newSum - previousSum - adjusted;
        this.sum = newSum;
    }

    @Override
    public final void accept(double value) {
        this.count = this.count + 1;
        this.simpleSum += value;
        addCompensated(value);
        this.min = Math.min(this.min, value);
        this.max = Math.max(this.max, value);
    }

    @Override
    public final void doFrame(double value) {
        accept(value);
    }
}
