package agent;

/**
 * Adds nothing to TimeWindowBase.
 */
@SourceInfo
public class TimeWindow extends TimeWindowBase {
}
