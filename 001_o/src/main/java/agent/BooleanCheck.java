/*
 * Declares one no-argument check that yields a boolean.
 */
package agent;

public interface BooleanCheck {
    boolean check();
}
