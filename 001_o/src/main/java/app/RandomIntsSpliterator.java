/*
 * Yields one random int per position in the half-open range from start to end. Each value is drawn
 * from LocalRandom.current() with the two stored ints as nextInt's arguments. Splitting halves the
 * range, so the parts together still yield end - start values. The boxed and Object overloads
 * route to the IntSink methods or to EmptySpliteratorBase helpers.
 */
package app;

import java.util.Comparator;
import java.util.Objects;
import o.EmptySpliteratorBase;
import o.IntSpliterator;
import o.LocalRandom;
import o.PrimitiveSpliterator;

final class RandomIntsSpliterator implements IntSpliterator {
	private int modifiers;
	private long start;
	private long end;
	private int characteristics;

	@Override
	public final Comparator getComparator() {
		throw new IllegalStateException();
	}

	@Override
	public final long getExactSizeIfKnown() {
		// Returns estimateSize only while characteristics() has bit 0x40 set, otherwise -1.
		return (characteristics() & 0x40) == 0 ? -1L : estimateSize();
	}

	@Override
	public final boolean hasCharacteristics(int i) {
		return (characteristics() & i) == i;
	}

	RandomIntsSpliterator(long start, long end, int characteristics, int modifiers) {
		this.start = start;
		this.end = end;
		this.characteristics = characteristics;
		this.modifiers = modifiers;
	}

	// Hands off the lower half of the remaining range, or null if it cannot be split.
	private RandomIntsSpliterator split() {
		long start = this.start;
		// The unsigned shift keeps the midpoint right when a non-negative start + end overflows a
		// long. With start 0 and end 10, mid is 5: the new part covers 0 to 5 and this one keeps 5
		// to 10. With start 4 and end 5, mid equals start, so null is returned.
		long mid = this.end + start >>> 1;
		return mid <= start ? null : new RandomIntsSpliterator(start, (this.start = mid), this.characteristics, this.modifiers);
	}

	@Override
	public final long estimateSize() {
		return this.end - this.start;
	}

	@Override
	public final ElementSpliterator trySplit() {
		return split();
	}

	@Override
	public final void forEachRemaining(CompatConsumer consumer) {
		EmptySpliteratorBase.forEachBoxedInt(this, consumer);
	}

	public final boolean tryAdvance(Object consumer) {
		return tryAdvance((IntSink) consumer);
	}

	@Override
	public final PrimitiveSpliterator trySplitPrimitive() {
		return  split();
	}

	@Override
	public final IntSpliterator trySplitInt() {
		return split();
	}

	@Override
	public final int characteristics() {
		return 17728;
	}

	@Override
	public final void forEachRemaining(IntSink consumer) {
		Objects.requireNonNull(consumer);
		long start = this.start;
		long end = this.end;
		if (start < end) {
			// Marks the whole range consumed before emitting, so the spliterator is exhausted even
			// if the consumer throws midway.
			this.start = end;
			int characteristics = this.characteristics;
			int modifiers = this.modifiers;
			LocalRandom random = LocalRandom.current();
			do {
				consumer.accept(random.nextInt(characteristics, modifiers));
				++start;
			} while (start < end);
		}
	}

	public final void forEachRemaining(Object value) {
		forEachRemaining((IntSink) value);
	}

	@Override
	public final boolean tryAdvance(IntSink consumer) {
		Objects.requireNonNull(consumer);
		long start = this.start;
		if (start < this.end) {
			consumer.accept(LocalRandom.current().nextInt(this.characteristics, this.modifiers));
			this.start = start + 1L;
			return true;
		}
		return false;
	}

	@Override
	public final boolean tryAdvance(CompatConsumer consumer) {
		return EmptySpliteratorBase.tryAdvanceBoxedInt(this, consumer);
	}
}
