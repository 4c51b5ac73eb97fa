/*
 * Boolean queries for support, availability and enabled state, plus a write that returns a
 * boolean.
 */
package o;

public interface SecureKeypadSetting
{
    boolean isSupported();
    
    boolean isAvailable();
    
    boolean isEnabled();
    
    boolean write();
}
