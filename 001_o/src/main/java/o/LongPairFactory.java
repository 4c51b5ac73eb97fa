/*
 * Shared stateless factory where each get returns a new zeroed long[2].
 */
package o;

public final class LongPairFactory implements OpenSDK {
  public static final LongPairFactory INSTANCE = new LongPairFactory();

  private LongPairFactory() {}

  @Override
  public Object get() {
    return new long[2];
  }
}
