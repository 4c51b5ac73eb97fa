/*
 * Maps a name to one of four scopes, each carrying a fixed int value from 0 for NONE to 3 for
 * COMBINED.
 */
package o;

public abstract interface CertificateSource
{
  public abstract Scope fromName(String name);
  
  public static enum Scope
  {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);
    
    private static final Scope[] ALL = {NONE, SDK, GLOBAL, COMBINED};
    public final int value;
    
    private Scope(int value)
    {
      this.value = value;
    }
  }
}
