package common;

/** Another name the callers use for {@link o.JobHelper}. */
public class JobRegistry extends core.JobRegistry {
}
