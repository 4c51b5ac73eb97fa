package o;

/**
 * Reports the stored LostModeEnabled preference, read once at construction, as isLostModeEnabled.
 */
public final class LostModeEnabledCheck extends PolicyCheck {
  public LostModeEnabledCheck()
  {
    super("isLostModeEnabled", new BooleanPolicy(PreferenceReader.getBoolean(AppContextHolder.getContext(),
        "IxlabexAgentPrefs", "LostModeEnabled")));
  }
}
