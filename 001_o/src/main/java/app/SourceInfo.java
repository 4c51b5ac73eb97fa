package app;

/** Where a log entry of a {@link TimeSource} comes from: class, method and line. */
public class SourceInfo {
    public String className;
    public String methodName;
    public int line;
}
