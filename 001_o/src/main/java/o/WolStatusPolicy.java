/*
 * Report item keyed "wolStatus". Its integer comes from the settings repository's current result,
 * read once at construction.
 */
package o;

import kotlin.NoWhenBranchMatchedException;

public final class WolStatusPolicy
  extends ReportItem
{
  public WolStatusPolicy()
  {
    super("wolStatus", new IntValue(wolStatus()));
  }
  
  private static Integer wolStatus()
  {
    Result result = SettingsRepository.getInstance().getResult();
    Integer status;
    if ((result instanceof Result.Empty)) {
      status = null;
    } else if ((result instanceof Result.Success)) {
      // XOR with true negates the flag, so false maps to 1 and true maps to 2. An Empty result
      // gives null, and any other result type throws NoWhenBranchMatchedException.
      status = Integer.valueOf(((Boolean)result.value).booleanValue() ^ true ? 1 : 2);
    } else {
      throw new NoWhenBranchMatchedException();
    }
    return status;
  }
}
