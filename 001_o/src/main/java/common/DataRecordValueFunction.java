/*
 * A stateless singleton Transform that casts its input to DataRecord and returns
 * DataRecord.extractValue of it. andThen and compose both reject a null argument, then wrap this
 * and the other transform in a ChainedTransform, passing 0 or 1 respectively.
 */
package common;

import java.util.Objects;

public final class DataRecordValueFunction implements Transform {
  public static final DataRecordValueFunction INSTANCE = new DataRecordValueFunction();

  @Override
  public final Object apply(Object obj) {
    return DataRecord.extractValue((DataRecord) obj);
  }

  private DataRecordValueFunction() {
  }

  @Override
  public final Transform andThen(Transform other) {
    Objects.requireNonNull(other);
    return new ChainedTransform(this, other, 0);
  }

  @Override
  public final Transform compose(Transform other) {
    Objects.requireNonNull(other);
    return new ChainedTransform(this, other, 1);
  }
}
