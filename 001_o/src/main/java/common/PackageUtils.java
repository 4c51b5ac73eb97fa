package common;

/** Another name the callers use for {@link o.PackageUtils}. */
public class PackageUtils extends o.PackageUtils {
}
