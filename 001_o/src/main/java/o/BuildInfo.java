package o;

/** What a {@link FlagChecker} knows of the build: whether it is a debug build. */
public interface BuildInfo {
    boolean isDebugBuild();
}
