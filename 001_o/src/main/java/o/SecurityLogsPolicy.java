/*
 * Report entry keyed "securityLogs". It carries the saved security logs only when the
 * "haveToSendSecurityLogs" preference is above zero, and a null list otherwise.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class SecurityLogsPolicy
  extends ReportEntry
{
  public SecurityLogsPolicy()
  {
    // The stored int is read once at construction. A value of zero or below leaves the list null
    // without loading any logs.
    super("securityLogs", new ListPolicyValue(PreferenceUtils.getInt(AppContextProvider.getContext(), "getPayloadPref", "haveToSendSecurityLogs") > 0 ? new ArrayList(loadSecurityLogs()) : null));
  }
  
  /**
   * Parses the saved JSON array into SecurityLogEntry objects in array order. A missing array
   * gives an empty list.
   */
  private static List<SecurityLogEntry> loadSecurityLogs()
  {
    JSONArray array = PreferenceUtils.getJsonArray(AppContextProvider.getContext(), "savedSecurityLogsDedicatedSharedPreference", "savedSecurityLogs");
    if (array == null) {
      array = new JSONArray();
    }
    List<SecurityLogEntry> logs = new ArrayList<>();
    for (int i = 0; i < array.length(); i++) {
      try
      {
        logs.add(new SecurityLogEntry(array.getJSONObject(i)));
      }
      catch (JSONException e)
      {
        // entries that cannot be parsed are skipped
      }
    }
    return logs;
  }
}
