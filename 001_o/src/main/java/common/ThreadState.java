package common;

/** The per-thread state that {@link CredentialStorageLocal} keeps. */
final class ThreadState {
    boolean busy;
}
