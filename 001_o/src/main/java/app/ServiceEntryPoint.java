/*
 * Interface tagged with EntryPointMarker that exposes one accessor returning an EntryService.
 */
package app;

@EntryPointMarker
public interface ServiceEntryPoint
{
	EntryService entryService();
}
