package o;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs a success continuation on a completed task's result and passes the outcome of the task
 * it returns on to the forwarder.
 */
final class CompletionRunnable<TResult, TContinuationResult> implements Runnable {
    private final CompletionForwarder<TResult, TContinuationResult> forwarder;
    private final AsyncResult<TResult> completedTask;

    CompletionRunnable(CompletionForwarder<TResult, TContinuationResult> forwarder, AsyncResult<TResult> completedTask) {
        this.forwarder = forwarder;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        forward(forwarder, () -> forwarder.continuation.map(completedTask.getResult()));
    }

    /**
     * Runs a continuation step and passes the outcome of the task it returns on to the listener:
     * a failed task's own exception (not its wrapper), a cancellation, or the result.
     */
    static <R> void forward(getWifiAutoSwitchThreshold<R> listener, Callable<AsyncResult<R>> step) {
        AsyncResult<R> next;
        try {
            next = step.call();
        } catch (RuntimeExecutionException e) {
            listener.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (CancellationException e) {
            listener.onCancel();
            return;
        } catch (Exception e) {
            listener.onFailure(e);
            return;
        }
        if (next == null) {
            listener.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addListener(task -> {
            if (task.isCanceled()) {
                listener.onCancel();
            } else if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            } else {
                listener.onFailure(task.getException());
            }
        });
    }
}
