package core;

/** androidx ContextCompat under the name these callers use. */
public class PermissionUtil extends PermissionHelper {
}
