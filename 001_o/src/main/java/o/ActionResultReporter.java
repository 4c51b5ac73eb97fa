package o;

/** Another name the callers use for {@link ActionReporter}. */
public class ActionResultReporter extends ActionReporter {
}
