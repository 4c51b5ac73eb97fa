package o;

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
        AsyncResult<TContinuationResult> next;
        try {
            next = forwarder.continuation.map(completedTask.getResult());
        } catch (RuntimeExecutionException e) {
            // A failed task: its own exception is passed on, not the wrapper.
            forwarder.onFailure(e.getCause() instanceof Exception ? (Exception) e.getCause() : e);
            return;
        } catch (CancellationException e) {
            forwarder.onCancel();
            return;
        } catch (Exception e) {
            forwarder.onFailure(e);
            return;
        }
        if (next == null) {
            forwarder.onFailure(new NullPointerException("Continuation returned null"));
            return;
        }
        next.addListener(task -> {
            if (task.isCanceled()) {
                forwarder.onCancel();
            } else if (task.isSuccessful()) {
                forwarder.onSuccess(task.getResult());
            } else {
                forwarder.onFailure(task.getException());
            }
        });
    }
}
