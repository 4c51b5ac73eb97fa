/*
 * Base for iterators that reject remove with UnsupportedOperationException, while subclasses
 * supply hasNext and next. The standard forEachRemaining wraps its Consumer and routes to
 * forEachRemainingCompat, which hands the loop to IteratorSupport.
 */
package app;

import java.util.Iterator;
import java.util.function.Consumer;

public abstract class ReadOnlyIterator<E> implements Iterator<E>, CompatIterator {
	protected ReadOnlyIterator() {
	}

	@Override
	@Deprecated
	public final void remove() {
		throw new UnsupportedOperationException();
	}

	@Override
	public void forEachRemaining(Consumer<? super E> paramConsumer) {
		forEachRemainingCompat(ConsumerWrapper.wrap(paramConsumer));
	}

	@Override
	public void forEachRemainingCompat(CompatConsumer consumer) {
		IteratorSupport.forEachRemaining(this, consumer);
	}
}
