/*
 * Callback interface through which an exception is reported to an implementer.
 */
package o;

public interface ErrorListener {
    void onError(Exception e);
}
