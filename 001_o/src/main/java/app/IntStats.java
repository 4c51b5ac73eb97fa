/*
 * Accumulates the count, sum, minimum and maximum of the ints passed to accept, and prints them
 * with an average.
 */
package app;

public class IntStats implements IntSink {
	public int min = Integer.MAX_VALUE;
	public int max = Integer.MIN_VALUE;
	public long sum;
	public long count;

	@Override
	public String toString() {
		// Average is 0 when count is 0; after accepting 3 and 5 this prints sum=8 and
		// average=4.000000.
		return String.format("%s{count=%d, sum=%d, min=%d, average=%f, max=%d}", new Object[] { IntStats.class.getSimpleName(), Long.valueOf(this.count), Long.valueOf(this.sum), Integer.valueOf(this.min), Double.valueOf(this.count > 0L ? (double) this.sum / this.count : 0.0D), Integer.valueOf(this.max) });
	}

	@Override
	public final void accept(int value) {
		this.count += 1L;
		this.sum += value;
		this.min = Math.min(this.min, value);
		this.max = Math.max(this.max, value);
	}
}
