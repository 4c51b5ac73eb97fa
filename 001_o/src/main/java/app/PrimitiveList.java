package app;

/**
 * Marks a repeated-field list that keeps primitive values unboxed (int, long, double ... lists), so
 * list accessors copy and freeze it through its own methods instead of wrapping it.
 */
public interface PrimitiveList {
}
