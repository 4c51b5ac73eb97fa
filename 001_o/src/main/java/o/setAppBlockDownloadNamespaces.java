package o;

import java.util.concurrent.CancellationException;

import com.google.android.gms.tasks.RuntimeExecutionException;

/**
 * Runs a continuation on a completed task and passes the outcome of the task the continuation
 * returns on to the forwarder's listener.
 */
final class setAppBlockDownloadNamespaces<TResult, TContinuationResult> implements Runnable {
    private final sendDtmfTone<TResult, TContinuationResult> forwarder;
    private final AsyncResult<TResult> completedTask;

    setAppBlockDownloadNamespaces(sendDtmfTone<TResult, TContinuationResult> forwarder, AsyncResult<TResult> completedTask) {
        this.forwarder = forwarder;
        this.completedTask = completedTask;
    }

    @Override
    public final void run() {
        AsyncResult<TContinuationResult> next;
        try {
            next = forwarder.task.write(completedTask);
        } catch (RuntimeExecutionException e) {
            // The failed task's own exception is passed on, not its wrapper.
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
