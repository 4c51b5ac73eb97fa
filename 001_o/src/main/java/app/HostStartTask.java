/*
 * Runnable that passes the text to ComponentHost.access$2600 with the host, and only afterwards
 * calls start() on that host.
 */
package app;

final class HostStartTask implements Runnable
{
	private final ComponentHost editMode;
	private final StartupText text;
	
	HostStartTask(ComponentHost editMode, StartupText text)
	{
		this.editMode = editMode;
		this.text = text;
	}
	
	@Override
	public final void run()
	{
		ComponentHost.access$2600(editMode, text);
		editMode.start();
	}
}
