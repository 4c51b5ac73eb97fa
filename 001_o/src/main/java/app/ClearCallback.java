/*
 * Single-method callback with no arguments or result, run by its caller.
 */
package app;

public interface ClearCallback {

    void execute();
}
