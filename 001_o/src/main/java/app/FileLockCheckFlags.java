package app;

/**
 * Whether an upload first checks the state of the upload file lock.
 */
public interface FileLockCheckFlags {
    boolean isFileLockStateCheckEnabled();
}
