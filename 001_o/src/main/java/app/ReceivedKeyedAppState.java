/*
 * Immutable KeyedAppState that is created only through the nested Builder. The builder rejects a
 * null package name or key when it is set, and build throws unless package name, timestamp, key
 * and severity were all supplied; message and data stay optional. Equality and hashing cover all
 * six fields, including null values.
 */
package app;

import java.util.Objects;

final class ReceivedKeyedAppState extends KeyedAppState {
  /**
   * packageName and key are never null here, since the builder rejects null for both; message and
   * data may be null.
   */
  private final String packageName;
  private final long timestamp;
  private final String key;
  private final int severity;
  private final String message;
  private final String data;

  private ReceivedKeyedAppState(String packageName, long timestamp, String key, int severity, String message, String data) {
    this.packageName = packageName;
    this.timestamp = timestamp;
    this.key = key;
    this.severity = severity;
    this.message = message;
    this.data = data;
  }

  @Override
  public final String packageName() {
    return packageName;
  }

  @Override
  public final long timestamp() {
    return timestamp;
  }

  @Override
  public final String key() {
    return key;
  }

  @Override
  public final int severity() {
    return severity;
  }

  @Override
  public final String message() {
    return message;
  }

  @Override
  public final String data() {
    return data;
  }

  @Override
  public final String toString() {
    return "ReceivedKeyedAppState{packageName=" + packageName + ", timestamp=" + timestamp
        + ", key=" + key + ", severity=" + severity + ", message=" + message
        + ", data=" + data + "}";
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) {
      return true;
    }
    // Accepts any KeyedAppState and compares through its accessors, so an instance can equal
    // another implementation with the same values.
    if (other instanceof KeyedAppState) {
      KeyedAppState that = (KeyedAppState) other;
      if (packageName.equals(that.packageName()) && timestamp == that.timestamp()
          && key.equals(that.key())
          && severity == that.severity()) {
        // message and data may be null, so each is compared null-safely; two nulls count as equal.
        if (message == null ? that.message() == null : message.equals(that.message())) {
          if (data == null ? that.data() == null : data.equals(that.data())) {
            return true;
          }
        }
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int packageNameHash = packageName.hashCode();
    // Folds the 64-bit timestamp into 32 bits by XORing its high and low halves; for example,
    // 0x100000002 gives 1 ^ 2 = 3.
    int timestampHash = (int) (timestamp ^ timestamp >>> 32);
    int keyHash = key.hashCode();
    int messageHash = message == null ? 0 : message.hashCode();
    // Each field's hash is XORed into the running value, which is then multiplied by 1000003, so
    // field order matters; a null message or data contributes 0.
    return (((((packageNameHash ^ 0xf4243) * 1000003 ^ timestampHash) * 1000003 ^ keyHash) * 1000003 ^ severity) * 1000003 ^ messageHash)
        * 1000003 ^ (data != null ? data.hashCode() : 0);
  }

  static final class Builder extends KeyedAppState.Builder {
    private String message;
    /**
     * Boxed types let build tell an unset severity or timestamp (null) apart from a value that was
     * set to 0.
     */
    private Integer severity;
    private Long timestamp;
    private String key;
    private String packageName;
    private String data;

    @Override
    public final KeyedAppState.Builder packageName(String packageName) {
      Objects.requireNonNull(packageName, "Null packageName");
      this.packageName = packageName;
      return this;
    }

    @Override
    public final KeyedAppState.Builder timestamp(long timestamp) {
      this.timestamp = timestamp;
      return this;
    }

    @Override
    public final KeyedAppState.Builder key(String key) {
      Objects.requireNonNull(key, "Null key");
      this.key = key;
      return this;
    }

    @Override
    public final KeyedAppState.Builder severity(int severity) {
      this.severity = severity;
      return this;
    }

    @Override
    public final KeyedAppState.Builder message(String message) {
      this.message = message;
      return this;
    }

    @Override
    public final KeyedAppState.Builder data(String data) {
      this.data = data;
      return this;
    }

    @Override
    public final KeyedAppState build() {
      // Collects every missing required name before throwing, so one exception reports all gaps;
      // with only key and severity set, the message is "Missing required properties: packageName
      // timestamp".
      String missing = "";
      if (packageName == null) {
        missing += " packageName";
      }
      if (timestamp == null) {
        missing += " timestamp";
      }
      if (key == null) {
        missing += " key";
      }
      if (severity == null) {
        missing += " severity";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ReceivedKeyedAppState(packageName, timestamp.longValue(), key, severity.intValue(), message, data);
    }
  }
}
