/*
 * Stateless singleton that maps each ResetCount key to CredentialStorageStatus.getStatus for that
 * key.
 */
package o;

final class CredentialStorageCheck implements InstanceFactory {
  private static final CredentialStorageCheck INSTANCE = new CredentialStorageCheck();

  private CredentialStorageCheck() {}

  public static InstanceFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object apply(ResetCount key) {
    return CredentialStorageStatus.getStatus(key);
  }
}
