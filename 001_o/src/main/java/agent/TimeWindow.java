/*
 * Adds nothing to TimeWindowBase and only gives it a public concrete type.
 */
package agent;

@o.ClassMetadata
public class TimeWindow extends TimeWindowBase {
}
