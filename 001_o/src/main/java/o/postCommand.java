package o;

/**
 * The collector helpers of the bundled stream library that its double reductions call: Kahan
 * summation into a running {@code double[]} (slot 0 the high-order sum, slot 1 the compensation).
 */
final class postCommand {
    private postCommand() {
    }

    /** Adds {@code value} to the compensated sum held in {@code sums}; returns {@code sums}. */
    static double[] accumulate(double[] sums, double value) {
        double adjusted = value - sums[1];
        double previous = sums[0];
        double next = previous + adjusted;
        sums[1] = (next - previous) - adjusted;
        sums[0] = next;
        return sums;
    }
}
