/*
 * Callback type with one method that receives a single string.
 */
package o;

public interface excludeExternalStorageForFailedPasswordsWipe {
    void read(String str);
}
