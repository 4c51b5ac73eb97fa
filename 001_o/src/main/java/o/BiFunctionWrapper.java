/*
 * Adapts a java.util.function.BiFunction to the BinaryFunction interface by passing each apply
 * call straight through.
 */
package o;

import java.util.function.BiFunction;

public final class BiFunctionWrapper
  implements BinaryFunction
{
  private BiFunction function;
  
  public BiFunctionWrapper(BiFunction function)
  {
    this.function = function;
  }
  
  /**
   * A null function gives null rather than a wrapper, so an absent function stays absent.
   */
  public static BinaryFunction wrap(BiFunction function)
  {
    BinaryFunction wrapper;
    if (function == null) {
      wrapper = null;
    } else {
      wrapper = new BiFunctionWrapper(function);
    }
    return wrapper;
  }
  
  @Override
  public final Object apply(Object first, Object second)
  {
    return function.apply(first, second);
  }
}
