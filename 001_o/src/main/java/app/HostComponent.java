/*
 * A component built on a ComponentHost. It passes the host's root to the base class and forwards
 * each getter to the host. The host is handed to androidx.appcompat.R.RemoteActionCompatParcelizer
 * before it is stored.
 */
package app;

class HostComponent extends BaseComponent
{
	protected final ComponentHost editMode;
	
	HostComponent(ComponentHost editMode)
	{
		super(editMode.getRoot());
		
		androidx.appcompat.R.RemoteActionCompatParcelizer(editMode);
		
		this.editMode = editMode;
	}
	
	public AppsList getAppsList()
	{
		return editMode.getAppsList();
	}
	
	public Container getContainer()
	{
		return editMode.getContainer();
	}
	
	public YOffset getYOffset()
	{
		return editMode.getYOffset();
	}
	
	public Sensor getSensor()
	{
		return editMode.getSensor();
	}
	
	public ChargerState getChargerState()
	{
		return editMode.getChargerState();
	}
}
