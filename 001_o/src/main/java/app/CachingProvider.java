/*
 * Computes a value once on first use and then returns the cached result. The value field starts as
 * a private marker object, so a null result still counts as cached. Each call reads the volatile
 * field without locking, and only the first callers take the lock and check again. The initializer
 * is dropped after it succeeds.
 */
package app;

import o.ValueProvider;

public final class CachingProvider<T> implements ValueProvider<T>
{
	private static final Object UNINITIALIZED = new Object();
	
	private volatile Object value = UNINITIALIZED;
	private volatile ValueProvider<T> initializer;
	
	public CachingProvider(ValueProvider<T> initializer)
	{
		this.initializer = initializer;
	}
	
	// Double-checked locking: the initializer runs once and is released afterwards
	@Override
	public final T get()
	{
		Object result = value;
		// The unlocked check and the check under the lock both compare against the same marker. A
		// real value, including null, can never equal it.
		Object marker = UNINITIALIZED;
		
		if (result == marker)
		{
			synchronized (this)
			{
				result = value;
				
				if (result == marker)
				{
					result = initializer.get();
					value = result;
					// The initializer is cleared only after the value is stored. If get() throws,
					// value stays the marker and the next call retries with the same initializer.
					initializer = null;
				}
			}
		}
		
		return (T) result;
	}
}
