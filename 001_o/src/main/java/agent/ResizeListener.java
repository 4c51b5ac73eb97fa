package agent;

/**
 * Callback that applies a numeric value to a target object.
 */
public interface ResizeListener {
   void apply(Object target, double value);
}
