package o;

/** Another name the callers use for {@link JobHelper}. */
public class JobLog extends JobHelper {
}
