/*
 * Two static flags read from a shared instance, whose get returns the getPasswordResetToken from a
 * provider wrapped by getAppPackageNamesAllBlackLists.wrap. The public constructor seeds that
 * provider with a new setPasswordResetToken.
 */
package o;

public final class getConfigurationName implements getAppSignaturesAllWhiteLists {

  private static getConfigurationName INSTANCE = new getConfigurationName();
  private final getAppSignaturesAllWhiteLists<getPasswordResetToken> provider;

  public static boolean isFirstFlag() {
    return ((getPasswordResetToken) INSTANCE.get()).firstFlag();
  }

  public static boolean isSecondFlag() {
    return ((getPasswordResetToken) INSTANCE.get()).secondFlag();
  }

  private getConfigurationName(getAppSignaturesAllWhiteLists<getPasswordResetToken> provider) {
    this.provider = getAppPackageNamesAllBlackLists.wrap(provider);
  }

  public getConfigurationName() {
    this(getAppPackageNamesAllBlackLists.ofInstance(new setPasswordResetToken()));
  }

  @Override public final Object get() {
    return provider.get();
  }
}
