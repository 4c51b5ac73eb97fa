package common;

/** Another name the callers use for {@link o.ActionReporter}. */
public class ActionReporter extends o.ActionReporter {
}
