package o;

import android.content.Context;

import java.util.concurrent.Executor;

import repackaged.Clock;

/**
 * The transport runtime's uploader: on its executor, each attempt (RetryRunnable) sends the stored
 * events of one transport context to their backend. The retry alarm and the upload job reach it
 * through getInstance().
 */
public final class RetryWorker {
    private static volatile RetryWorker instance;

    final Context context;
    final ResolverRegistry resolverRegistry;
    final BackoffPolicy policy;
    final BackoffScheduler scheduler;
    final TaskRunner taskRunner;
    final Clock clock;
    private final Executor executor;

    public RetryWorker(Context context, ResolverRegistry resolverRegistry, BackoffPolicy policy, BackoffScheduler scheduler, Executor executor, TaskRunner taskRunner, Clock clock) {
        this.context = context;
        this.resolverRegistry = resolverRegistry;
        this.policy = policy;
        this.scheduler = scheduler;
        this.executor = executor;
        this.taskRunner = taskRunner;
        this.clock = clock;
    }

    /** Makes worker the one the retry alarm and the upload job use. */
    public static void initialize(RetryWorker worker) {
        instance = worker;
    }

    public static RetryWorker getInstance() {
        RetryWorker worker = instance;
        if (worker == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return worker;
    }

    /** Runs upload attempt attempt for the request's events; onFinish runs when it is over. */
    public void upload(RetryRequest request, int attempt, Runnable onFinish) {
        executor.execute(new RetryRunnable(this, request, attempt, onFinish));
    }
}
