/*
 * clone() delegates to the final copy(), which throws UnsupportedOperationException, so cloning
 * fails unless a subclass overrides clone().
 */
package app;

public abstract class AbstractCopyable implements Copyable {
    private boolean enabled = true;
    private int position = -1;

    @Override
    public final Copyable copy() {
        throw new UnsupportedOperationException("clone() should be implemented by subclasses.");
    }

    @Override
    public Object clone() {
        return copy();
    }
}
