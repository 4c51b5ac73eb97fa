/*
 * Supplies an AsyncResult holding a String value.
 */
package o;

public interface deleteCCMProfile {
    AsyncResult<String> getResult();
}
