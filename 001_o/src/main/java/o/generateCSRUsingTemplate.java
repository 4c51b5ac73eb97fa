package o;

/**
 * Waits for a stored installation entry to reach the state it waits for; answers true once it
 * has handled the entry and may be dropped.
 */
public interface generateCSRUsingTemplate {
    boolean MediaBrowserCompat$CustomActionResultReceiver(CertificateHolder entry);
}
