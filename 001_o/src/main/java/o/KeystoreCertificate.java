/*
 * Marker type with no members; it only tags the classes that implement it.
 */
package o;

public abstract interface KeystoreCertificate
{
}
