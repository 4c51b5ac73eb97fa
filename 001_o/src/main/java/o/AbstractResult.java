package o;

import java.util.concurrent.CountDownLatch;

/** A result set once, with a value or a failure (see {@link ValueResult}); get() waits for it. */
public abstract class AbstractResult<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V value;
    private Throwable failure;

    protected synchronized boolean set(V value) {
        if (done.getCount() == 0) {
            return false;
        }
        this.value = value;
        done.countDown();
        return true;
    }

    protected synchronized boolean setFailure(Throwable failure) {
        if (done.getCount() == 0) {
            return false;
        }
        this.failure = failure;
        done.countDown();
        return true;
    }

    public final boolean isDone() {
        return done.getCount() == 0;
    }

    public final V get() throws InterruptedException, java.util.concurrent.ExecutionException {
        done.await();
        if (failure != null) {
            throw new java.util.concurrent.ExecutionException(failure);
        }
        return value;
    }
}
