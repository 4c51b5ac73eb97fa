/*
 * Report entry keyed "isEncrypted", with storage encryption read once at construction.
 */
package o;

public final class EncryptionStatus
  extends ReportEntry
{
  public EncryptionStatus()
  {
    super("isEncrypted", new BooleanValue(Boolean.valueOf(DeviceUtil.isStorageEncrypted(AppContextProvider.getContext()))));
  }
}
