/*
 * Interface supplying three boolean flags, read by ToggleFlags through its static getters.
 */
package o;

public interface ToggleFlagSource {
    boolean flag1();

    boolean flag2();

    boolean flag3();
}
