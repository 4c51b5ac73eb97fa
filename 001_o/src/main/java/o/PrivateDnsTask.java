/*
 * Sets the device-wide private DNS mode through DevicePolicyManager on a background thread that
 * its constructor starts, then calls DnsModeResult.complete with the request id. Mode 1 selects
 * opportunistic mode and mode 2 selects a named host. Any other value changes nothing, but the
 * request is still completed.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.os.Build;

import java.util.concurrent.Executor;

public final class PrivateDnsTask implements Runnable {
    /**
     * These defaults are always replaced in the constructor.
     */
    private int mode = -1;
    private String host = null;
    private Integer id;
    private ThreadExecutor executor;
    private Runnable task;
    public PrivateDnsTask(int dnsMode, String dnsHost, Integer in) {
        id = in;
        mode = dnsMode;
        host = dnsHost;
        executor = new ThreadExecutor();
        task = this;
        executor.execute(task);
    }
    @Override
    public final void run() {
        // The global private DNS setters exist from API 29. On older releases the request is
        // completed without any change.
        if (Build.VERSION.SDK_INT>=29) {
            DevicePolicyManager DPM = AgentContext.getDevicePolicyManager();
            ComponentName DPMAgentAdminComponent = AgentContext.getAdminComponent();
            if (mode == 1) {
                // The setter returns a status code instead of throwing. DnsModeResult decides
                // whether that code means success and turns it into text for the failure report.
                int error = DPM.setGlobalPrivateDnsModeOpportunistic(DPMAgentAdminComponent);
                if (!DnsModeResult.isSuccess(error)) {
                    DnsModeResult.reportFailure(3, "errorcode_P1803", DnsModeResult.describe(error), id);
                }
            } else if (mode == 2) {
                // host is only read in this mode and is passed to the platform unchanged.
                int error = DPM.setGlobalPrivateDnsModeSpecifiedHost(DPMAgentAdminComponent, host);
                if (!DnsModeResult.isSuccess(error)) {
                    DnsModeResult.reportFailure(2, "errorcode_P1802", DnsModeResult.describe(error), id);
                }
            }
        }
        DnsModeResult.complete(id);
    }
    // Runs each task on a new thread.
    final static class ThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            new Thread(r).start();
        }
    }
}
