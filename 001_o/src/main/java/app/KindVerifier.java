/*
 * Accepts an int only when Detail.Kind.forNumber maps it to a constant.
 */
package app;

final class KindVerifier implements NumberVerifier {
  static final NumberVerifier instance = new KindVerifier();

  private KindVerifier() {}

  @Override
  public final boolean isValid(int number) {
    return EntryProtos.Detail.Kind.forNumber(number) != null;
  }
}
