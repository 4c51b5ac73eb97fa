package com.google.android.gms.tasks;

/**
 * Thrown by a task's getResult() when the task failed; its cause is the task's exception.
 */
public final class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
