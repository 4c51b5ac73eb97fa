/*
 * Deprecated interface with two callbacks that take no arguments and return nothing.
 */
package o;

@Deprecated
public interface R$styleable {
    void onCustomActionResult();

    void read();
}
