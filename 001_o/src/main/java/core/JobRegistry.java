package core;

/** Another name the callers use for {@link o.JobHelper}. */
public class JobRegistry extends o.JobHelper {
}
