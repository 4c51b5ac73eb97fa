/*
 * Three-valued switch setting, with Last as a third state.
 */
package common;

public enum SwitchState
{
  On,
  Off,
  Last
}
