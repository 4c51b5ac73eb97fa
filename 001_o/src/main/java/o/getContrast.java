package o;

/**
 * Both traversal methods delegate to SdpDomain, passing this spliterator and the given action.
 */
final class getContrast extends getPicVertical implements getPackageNamesFromSEContainer {
  getContrast(getAppInstallationList.Node writeCallback) {
    super(writeCallback);
  }

  @Override
  public final void accept(removePackagesFromExemptList transmit) {
    SdpDomain.forEachRemaining(this, transmit);
  }

  @Override
  public final boolean test(removePackagesFromExemptList transmit) {
    return SdpDomain.tryAdvance(this, transmit);
  }
}
