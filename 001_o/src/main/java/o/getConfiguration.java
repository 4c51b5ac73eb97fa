/*
 * A stateless class whose three shared instances serve as array factory, supplier and merger:
 * newArray makes a Long array, get a zeroed double[4], and accept folds one such array into
 * another.
 */
package o;

public final class getConfiguration implements
    OpenSDK,
    PairConsumer,
    ArrayGenerator {
  public static final getConfiguration LONG_ARRAY_FACTORY = new getConfiguration();
  public static final getConfiguration DOUBLE_ARRAY_ACCUMULATOR = new getConfiguration();
  public static final getConfiguration DOUBLE_ARRAY_SUPPLIER = new getConfiguration();

  @Override
  public final Object newArray(int size) {
    return new Long[size];
  }

  @Override
  public final void accept(Object target, Object source) {
    double[] targetSums = (double[]) target;
    double[] sourceSums = (double[]) source;
    // Slots 0 and 1 merge through postCommand.accumulate, while slot 2 is added directly.
    postCommand.accumulate(targetSums, sourceSums[0]);
    postCommand.accumulate(targetSums, sourceSums[1]);
    targetSums[2] = targetSums[2] + sourceSums[2];
  }

  @Override
  public final Object get() {
    return new double[4];
  }
}
