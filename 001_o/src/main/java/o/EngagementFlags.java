package o;

/**
 * The engagement-time fix flag and whether the build defines it.
 */
public interface EngagementFlags {
    boolean isFixEnabled();

    boolean isDefined();
}
