package com.google.firebase.installations.interop;

import java.util.concurrent.Executor;

import o.BackoffPolicy;
import o.BackoffScheduler;
import o.RetryRequest;
import o.RetryStatus;
import o.SaveAndScheduleTask;
import o.TaskRunner;

/**
 * The transport runtime's default scheduler: on its executor it stores each event in the event
 * store (read) and schedules the first upload attempt of its context (IconCompatParcelizer), both
 * inside the store's critical section.
 */
public final class R {
    private final Executor executor;
    private final TaskRunner taskRunner;
    public final BackoffPolicy read;
    public final BackoffScheduler IconCompatParcelizer;

    public R(Executor executor, TaskRunner taskRunner, BackoffPolicy eventStore, BackoffScheduler workScheduler) {
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.read = eventStore;
        this.IconCompatParcelizer = workScheduler;
    }

    /** Hands the event to the store; a store that stays locked drops this one event. */
    public void schedule(RetryRequest request, RetryStatus status) {
        executor.execute(() -> {
            try {
                taskRunner.execute(new SaveAndScheduleTask(this, request, status));
            } catch (RuntimeException e) {
                android.util.Log.w("TransportRuntime", "Error scheduling event " + request, e);
            }
        });
    }
}
