package o;

public final class LongPairFactory implements BufferFactory {
  public static final LongPairFactory INSTANCE = new LongPairFactory();

  private LongPairFactory() {}

  @Override
  public Object create() {
    // Reading the field makes sure VolumeState is initialized.
    int level = VolumeState.level;
    // Each call returns a new zeroed two-element long array.
    return new long[2];
  }
}
