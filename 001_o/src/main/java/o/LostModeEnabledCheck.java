/*
 * Reports the stored LostModeEnabled preference as isLostModeEnabled, read once at construction.
 */
package o;

public final class LostModeEnabledCheck extends ReportEntry {
  public LostModeEnabledCheck()
  {
    super("isLostModeEnabled", new BooleanValue(PreferenceReader.getBoolean(AppContextHolder.getContext(),
        "IxlabexAgentPrefs", "LostModeEnabled")));
  }
}
