/*
 * Bridges java.util.function.Function and CompatFunction in both directions. convert, andThen and
 * compose unwrap an existing wrapper where they can instead of stacking a new layer. As a result,
 * repeated conversion between the two types does not grow an ever-deeper chain of adapters.
 */
package app;

import java.util.function.Function;
import o.FunctionWrapper;

public final class FunctionAdapter implements CompatFunction
{
	public final Function delegate;
	
	public FunctionAdapter(Function delegate)
	{
		this.delegate = delegate;
	}
	
	// Unwraps a wrapped CompatFunction instead of wrapping it a second time
	public static CompatFunction convert(Function delegate)
	{
		// A null function converts to null rather than to an adapter around null.
		if (delegate == null)
		{
			return null;
		}
		
		if (delegate instanceof FunctionWrapper)
		{
			return ((FunctionWrapper) delegate).delegate;
		}
		
		return new FunctionAdapter(delegate);
	}
	
	@Override
	public final Object apply(Object object)
	{
		return delegate.apply(object);
	}
	
	@Override
	public final CompatFunction andThen(CompatFunction other)
	{
		Function function;
		if (other == null)
		{
			function = null;
		}
		else if (other instanceof FunctionAdapter)
		{
			// When other is an adapter, its own Function is reused directly. Any other
			// CompatFunction is wrapped in a FunctionWrapper so the Function's composition can
			// accept it.
			function = ((FunctionAdapter) other).delegate;
		}
		else
		{
			function = new FunctionWrapper(other);
		}
		
		Function andThen = delegate.andThen(function);
		
		// The combined Function is converted back the same way convert does it. A FunctionWrapper
		// result yields its inner CompatFunction, and anything else gets a new adapter.
		if (andThen == null)
		{
			return null;
		}
		else if (andThen instanceof FunctionWrapper)
		{
			return ((FunctionWrapper) andThen).delegate;
		}
		else
		{
			return new FunctionAdapter(andThen);
		}
	}
	
	@Override
	public final CompatFunction compose(CompatFunction other)
	{
		Function function;
		if (other == null)
		{
			function = null;
		}
		else if (other instanceof FunctionAdapter)
		{
			function = ((FunctionAdapter) other).delegate;
		}
		else
		{
			function = new FunctionWrapper(other);
		}
		
		Function compose = delegate.compose(function);
		
		if (compose == null)
		{
			return null;
		}
		else if (compose instanceof FunctionWrapper)
		{
			return ((FunctionWrapper) compose).delegate;
		}
		else
		{
			return new FunctionAdapter(compose);
		}
	}
}
