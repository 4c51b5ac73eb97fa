/*
 * Declares no methods, so implementing it requires no extra behavior.
 */
package o;

public interface isExternalStorageEncrypted
{
}
