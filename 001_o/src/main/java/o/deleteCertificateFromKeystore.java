/*
 * Declares a typed fetch that takes an executor and a handler.
 */
package o;

import java.util.concurrent.Executor;

public interface deleteCertificateFromKeystore {
    <TResult> void fetch(Class<TResult> type, Executor executor, getCertificatesFromKeystore<? super TResult> handler);
}
