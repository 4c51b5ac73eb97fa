package o;

/**
 * Whether the service uses the modified app info, and whether the build has the flag (read through
 * AppInfoFlagsSource).
 */
public interface AppInfoFlags {
    boolean useAppInfoModified();

    boolean isAvailable();
}
