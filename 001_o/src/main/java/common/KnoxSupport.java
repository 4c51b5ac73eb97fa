package common;

/** Another name the callers use for {@link o.KnoxSupport}. */
public class KnoxSupport extends o.KnoxSupport {

    public static boolean isAvailable() {
        return isKnoxAvailable();
    }

    public static boolean isLicensable() {
        return isKnoxLicenseRequired();
    }
}
