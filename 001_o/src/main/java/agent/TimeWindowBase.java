package agent;

/** Base of {@link TimeWindow}; it declares nothing that its subclass uses. */
public class TimeWindowBase {
}
