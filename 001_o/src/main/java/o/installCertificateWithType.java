package o;

/**
 * A component's provider as resetCallsCount hands it out: write() gives the instance.
 */
public interface installCertificateWithType<T> {
    T write();
}
