package o;

public final class EncryptionStatus
  extends NamedPolicy
{
  public EncryptionStatus()
  {
    // The encryption state is read once, when the policy is built.
    super("isEncrypted", new BooleanPolicyValue(Boolean.valueOf(DeviceEncryption.isEncrypted(AppContextProvider.getContext()))));
  }
}
