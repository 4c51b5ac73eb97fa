/*
 * A host-bound component with one-shot initialization. It registers itself with the host while
 * still being constructed. initialize() then runs onInitialize and notifies the host, and only
 * after that sets the flag.
 */
package app;

abstract class InitializableComponent extends HostComponent
{
	private boolean initialized;
	
	InitializableComponent(ComponentHost editMode)
	{
		super(editMode);
		
		this.editMode.registerComponent(this);
	}
	
	protected abstract boolean onInitialize();
	
	final boolean isInitialized()
	{
		return this.initialized;
	}
	
	protected final void ensureInitialized()
	{
		if (!isInitialized())
		{
			throw new IllegalStateException("Not initialized");
		}
	}
	
	public final void initialize()
	{
		if (initialized)
		{
			throw new IllegalStateException("Can't initialize twice");
		}
		
		// The boolean from onInitialize is ignored. If it throws, initialized stays false, so
		// initialize may be called again.
		onInitialize();
		
		editMode.onComponentInitialized();
		
		initialized = true;
	}
}
