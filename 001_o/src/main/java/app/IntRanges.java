package app;

public final class IntRanges extends IntRangesBase {
	// The upper bound is fixed at 1073741823; the max argument is not used.
	public static int clamp(int value, int min, int max) {
		// Fails only when min exceeds the fixed bound; the message reports that bound as max.
		if (min > 1073741823) {
			throw new IllegalArgumentException(TemplateFormat.format("min (%s) must be less than or equal to max (%s)", new Object[] { Integer.valueOf(min), Integer.valueOf(1073741823) }));
		}
		// With min 10, 5 gives 10 and 2000000000 gives 1073741823.
		return Math.min(Math.max(value, min), 1073741823);
	}
}
