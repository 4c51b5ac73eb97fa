package o;

/** Another name the callers use for {@link core.PermissionHelper}. */
public class PermissionHelper extends core.PermissionHelper {
}
