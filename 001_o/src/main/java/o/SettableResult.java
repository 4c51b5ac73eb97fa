package o;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import agent.ResultListener;
import agent.ResultListenerHolder;
import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * A task completed by whoever holds it: setResult, setException or setCancelled settles it once,
 * then the success listeners added to it are told.
 */
public final class SettableResult<TResult> extends AsyncResult<TResult> {
    private final Object lock = new Object();
    private final List<setChargerConnectionSoundEnabledState<TResult>> listeners = new ArrayList<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public final TResult getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new RuntimeExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Tells listener of the result on executor once the task succeeds (at once if it has). */
    public final SettableResult<TResult> addOnSuccessListener(Executor executor, ResultListener<? super TResult> listener) {
        return addListener(new ResultListenerHolder<>(executor, listener));
    }

    /**
     * The task of continuation's answer to this task's result, run on executor once this task
     * succeeds; a failure or cancellation of this task is passed on instead.
     */
    public final <TContinuationResult> AsyncResult<TContinuationResult> onSuccessTask(Executor executor, ResultMapper<TResult, TContinuationResult> continuation) {
        SettableResult<TContinuationResult> next = new SettableResult<>();
        addListener(new CompletionForwarder<>(executor, continuation, next));
        return next;
    }

    /** Keeps listener until the task settles, or tells it at once if it has. */
    @Override
    public final SettableResult<TResult> addListener(setChargerConnectionSoundEnabledState<TResult> holder) {
        synchronized (lock) {
            if (!complete) {
                listeners.add(holder);
                return this;
            }
        }
        holder.onComplete(this);
        return this;
    }

    public final void setResult(TResult value) {
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    /** Settles a pending task with value; false when it had already settled. */
    public final boolean trySetResult(TResult value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        notifyListeners();
        return true;
    }

    public final void setException(Exception e) {
        if (e == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            checkNotComplete();
            complete = true;
            exception = e;
        }
        notifyListeners();
    }

    /** Cancels a pending task; false when it had already settled. */
    public final boolean setCancelled() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    private void checkNotComplete() {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    private void notifyListeners() {
        List<setChargerConnectionSoundEnabledState<TResult>> toNotify;
        synchronized (lock) {
            toNotify = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (setChargerConnectionSoundEnabledState<TResult> holder : toNotify) {
            holder.onComplete(this);
        }
    }
}
