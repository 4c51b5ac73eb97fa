package o;

import java.io.IOException;

/**
 * Editor for key-value preferences. Each put returns a PreferenceEditor, so calls can be chained,
 * and each may throw IOException.
 */
public abstract interface PreferenceEditor
{
  public abstract PreferenceEditor putLong(String key, long value)
    throws IOException;
  
  public abstract PreferenceEditor putInt(String key, int value)
    throws IOException;
  
  public abstract PreferenceEditor putBoolean(String key, boolean value)
    throws IOException;
  
  public abstract PreferenceEditor put(String key, Object value)
    throws IOException;
}
