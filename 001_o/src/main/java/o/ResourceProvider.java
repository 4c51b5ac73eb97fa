/*
 * Lets an implementer hand out its androidx.legacy.coreutils.R object through a single getter.
 */
package o;

public interface ResourceProvider {
    androidx.legacy.coreutils.R getResources();
}
