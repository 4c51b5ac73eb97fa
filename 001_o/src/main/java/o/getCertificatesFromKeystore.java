package o;

/**
 * Receives the events of one type that deleteCertificateFromKeystore delivers on its executor.
 */
public interface getCertificatesFromKeystore<T> {
    void handle(T event);
}
