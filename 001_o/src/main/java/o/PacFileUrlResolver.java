/*
 * Declares nine String-returning operations, one per setting or event type, overloaded so the
 * argument's static type selects the method.
 */
package o;

public interface PacFileUrlResolver
{
    String resolve(final ExclusionListSetting p0);
    
    String resolve(final AdvancedRestrictionPolicy p0);
    
    String format(final CcModeSetting p0);
    
    String describe(final SimPinChange p0);
    
    String fetch(final TrackballEvent p0);
    
    String label(final FirmwareAutoUpdateCheck p0);
    
    String describe(final IncomingSmsRestrictionRemoval p0);
    
    String label(final IncomingSmsCheck p0);
    
    String describe(final ContactSimCopySetting p0);
}
