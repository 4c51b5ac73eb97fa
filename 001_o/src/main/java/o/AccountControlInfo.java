/*
 * Interface whose run method takes a Provider of T and returns a T.
 */
package o;

public interface AccountControlInfo {
    <T> T run(Provider<T> provider);

    public interface Provider<T> {
        T get();
    }
}
