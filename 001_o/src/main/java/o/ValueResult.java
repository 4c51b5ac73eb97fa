/*
 * AbstractResult whose set and setFailure are exposed as public final. The constructor is private,
 * so instances come only from create().
 */
package o;

public final class ValueResult<V> extends AbstractResult<V> {
    private ValueResult() {
    }

    @Override
    public final boolean set(V v) {
        return super.set(v);
    }

    @Override
    public final boolean setFailure(Throwable th) {
        return super.setFailure(th);
    }

    public static <V> ValueResult<V> create() {
        return new ValueResult<>();
    }
}
