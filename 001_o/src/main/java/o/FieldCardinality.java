package o;

/** Indicates how many values are expected for particular field. */
enum FieldCardinality {
  /** A single value is expected. */
  SCALAR(false),

  /** More than one value is expected. */
  VECTOR(true),

  /** More than one value is expected, in packed form. */
  PACKED_VECTOR(true),

  /** A map of values is expected. */
  MAP(false);

  /**
   * True only for VECTOR and PACKED_VECTOR; MAP counts as not repeated.
   */
  private final boolean repeated;

  private FieldCardinality(boolean repeated) {
    this.repeated = repeated;
  }
}
