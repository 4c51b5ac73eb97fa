package o;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * The measurement front end: hands the app's activity lifecycle and screen reports to the
 * measurement service, one task at a time on its own thread, each task stamped with the time it was
 * made. An error that loses the service stops all later tasks.
 */
public class FrontendApi {
    private static final String TAG = "FA";

    final MeasurementService service;
    private final ExecutorService executor;
    private volatile boolean disabled;

    public FrontendApi(MeasurementService service) {
        this.service = service;
        this.executor = new ThreadPoolExecutor(1, 1, 30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<Runnable>(), new ApiThreadFactory(this));
    }

    /** From now on the service hears of every activity of the application. */
    public final void registerActivityCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new ActivityCallbacks(this));
    }

    /** Reports the screen the activity shows. */
    public final void setCurrentScreen(Activity activity, String screenName, String screenClass) {
        post(new ActivityReportTask(this, activity, screenName, screenClass));
    }

    final void post(Task task) {
        executor.execute(task);
    }

    /** Logs the error; a fatal one disables the front end. */
    final void handleError(Exception e, boolean fatal, boolean report) {
        disabled |= fatal;
        if (report) {
            Log.w(TAG, "Error with data collection. Data lost.", e);
        }
    }

    /** A call to the service, stamped with the time it was made. */
    abstract class Task implements Runnable {
        final long timestamp;

        Task() {
            this.timestamp = System.currentTimeMillis();
        }

        @Override
        public final void run() {
            if (disabled) {
                return;
            }
            try {
                execute();
            } catch (RemoteException e) {
                handleError(e, true, true);
            } catch (Exception e) {
                handleError(e, false, true);
            }
        }

        abstract void execute() throws RemoteException;
    }

    /** Passes each activity's lifecycle to the service. */
    static final class ActivityCallbacks implements Application.ActivityLifecycleCallbacks {
        final FrontendApi this$0;

        ActivityCallbacks(FrontendApi api) {
            this.this$0 = api;
        }

        @Override
        public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
            this$0.post(this$0.new Task() {
                @Override
                void execute() throws RemoteException {
                    this$0.service.onActivityCreated(Wrapper.wrap(activity), savedInstanceState, timestamp);
                }
            });
        }

        @Override
        public void onActivityStarted(Activity activity) {
            this$0.post(new ActivityStartedTask(this, activity));
        }

        @Override
        public void onActivityResumed(Activity activity) {
            this$0.post(new ActivityResumedTask(this, activity));
        }

        @Override
        public void onActivityPaused(Activity activity) {
            this$0.post(new ActivityPausedTask(this, activity));
        }

        @Override
        public void onActivityStopped(Activity activity) {
            this$0.post(new ActivityStoppedTask(this, activity));
        }

        /** Waits up to 50 ms for the service's state and saves it with the activity's. */
        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            ResponseReceiver receiver = new ResponseReceiver();
            this$0.post(new ActivityStateTask(this, activity, receiver));
            Bundle state = receiver.await(50L);
            if (state != null) {
                outState.putAll(state);
            }
        }

        @Override
        public void onActivityDestroyed(final Activity activity) {
            this$0.post(this$0.new Task() {
                @Override
                void execute() throws RemoteException {
                    this$0.service.onActivityDestroyed(Wrapper.wrap(activity), timestamp);
                }
            });
        }
    }
}
