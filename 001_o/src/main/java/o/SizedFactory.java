/*
 * Builds an object from a size; callers here cast it to NodeBuilder.
 */
package o;

public interface SizedFactory {
    Object create(long size);
}
