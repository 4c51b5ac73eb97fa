/*
 * Abstract value type for a keyed state record with a severity, a timestamp, a package name and an
 * optional data string and message, created through its nested abstract builder. Package-private
 * constructors keep all subclasses inside this package.
 */
package app;

public abstract class KeyedAppState {

  KeyedAppState() {}

  public abstract String key();

  public abstract int severity();

  public abstract long timestamp();

  /** May be null. */
  public abstract String data();

  /** May be null. */
  public abstract String message();

  public abstract String packageName();

  public abstract static class Builder {

    Builder() {}

    public abstract Builder severity(int severity);

    public abstract Builder packageName(String packageName);

    public abstract Builder timestamp(long timestamp);

    public abstract Builder message(String message);

    public abstract Builder key(String key);

    public abstract KeyedAppState build();

    public abstract Builder data(String data);
  }
}
