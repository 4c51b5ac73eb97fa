/*
 * Kiosk setting whose named restriction can be enabled or disabled, with each outcome recorded as
 * a failure flag plus an optional message.
 */
package o;

import android.content.Context;

public interface RestrictionCommand extends KioskSetting
{
    void applyRestriction(final Context context, final boolean failed, final String message);
    
    void disableRestriction(final Context context);
    
    void enableRestriction(final Context context);
    
    String restrictionName();
}
