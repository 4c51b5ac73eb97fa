/*
 * Base for kiosk settings: onIntent captures the intent's actionId and passes the intent to the
 * subclass's onAction, and the report helpers send events or results tagged with that id, the
 * setting id and, for events, the subclass's simple name.
 */
package o;

import android.content.Context;
import android.content.Intent;

public abstract class KioskSettingBase
  implements KioskSetting
{
  private String actionId;
  private String settingId;
  
  public KioskSettingBase(String paramString)
  {
    this.settingId = paramString;
  }
  
  public final String getActionId()
  {
    return this.actionId;
  }
  
  @Override
  public final void onIntent(Intent paramIntent)
  {
    // Set before onAction runs so reports made from it carry this intent's id; a missing extra
    // leaves it null.
    this.actionId = paramIntent.getStringExtra("actionId");
    onAction(paramIntent);
  }
  
  protected final void reportEvent(String paramString1, String paramString2)
  {
    String str = this.actionId;
    // With no action id nothing is sent, so reports made before the first onIntent, or after an
    // intent without the extra, are dropped.
    if (str != null)
    {
      Context localContext = ContextProvider.get();
      String str1 = this.settingId;
      Class localClass = getClass();
      KioskReporter.reportEvent(localContext, str, str1, paramString1, paramString2, localClass.getSimpleName());
    }
  }
  
  protected final void reportResult()
  {
    String str = this.actionId;
    if (str != null) {
      KioskReporter.reportResult(ContextProvider.get(), str, this.settingId, null);
    }
  }
  
  protected final void reportResult(String paramString)
  {
    String str = this.actionId;
    if (str != null) {
      KioskReporter.reportResult(ContextProvider.get(), str, this.settingId, paramString);
    }
  }
  
  public abstract void onAction(Intent paramIntent);
}
