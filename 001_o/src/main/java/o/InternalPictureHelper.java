/*
 * Redeclares ChainLink's accept so that implementations take one long value.
 */
package o;

public interface InternalPictureHelper extends ChainLink {
    @Override
    void accept(long value);
}
