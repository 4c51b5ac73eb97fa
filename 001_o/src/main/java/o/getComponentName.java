package o;

/**
 * Declares no members; its type parameter must extend NetworkStats$1.
 */
public interface getComponentName<T extends NetworkStats$1> {
}
