/*
 * Stateless singleton LongAcceptor that ignores every value passed to it.
 */
package o;

public final class NoOpLongAcceptor
  implements LongAcceptor
{
  public static final NoOpLongAcceptor INSTANCE = new NoOpLongAcceptor();
  
  private NoOpLongAcceptor() {}
  
  @Override
  public final void accept(long value) {}
}
