package o;

/** androidx ContextCompat under the name these callers use ({@link core.PermissionHelper}). */
public class PermissionUtils extends core.PermissionHelper {
}
