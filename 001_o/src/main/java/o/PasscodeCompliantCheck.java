/*
 * Reports the device's password compliance state as isPasscodeCompliant, read once at
 * construction.
 */
package o;

public final class PasscodeCompliantCheck extends ReportEntry
{
  public PasscodeCompliantCheck()
  {
    super("isPasscodeCompliant", new BooleanValue(toBoolean(
        DeviceUtil.getPasswordComplianceState(AppContextHolder.getContext()))));
  }

  /**
   * State 0 maps to null, 1 maps to true and any other value maps to false.
   */
  private static Boolean toBoolean(int state)
  {
    return state == 0 ? null : (Boolean)Boolean.valueOf(state == 1);
  }
}
