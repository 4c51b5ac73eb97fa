/*
 * Merges a previous int value with the current one into one result.
 */
package o;

public interface PinOperation {
  int combine(int prevValue, int thisValue);
}
