/*
 * A single-method test that callers evaluate for a yes-or-no answer.
 */
package app;

public interface BooleanCondition {
    boolean evaluate();
}
