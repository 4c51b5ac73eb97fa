/*
 * Checks that a host name can be resolved before handing it to HostApplyTask, which starts a
 * second thread for the apply step. The check runs on its own thread, so the blocking DNS lookup
 * stays off the caller's thread.
 */
package o;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.concurrent.Executor;

public final class HostCheckTask implements Runnable {
    private String host;
    private int type;
    private Integer id;
    private ThreadExecutor executor;
    private Runnable task;
    public HostCheckTask(String host, int type, Integer id) {
        this.host = host;
        this.type = type;
        this.id = id;
        executor = new ThreadExecutor();
        task = this;
        executor.execute(task);
    }
    private static boolean isResolvable(String url) {
        try {
            // A literal IP address returns without a lookup. Only UnknownHostException counts as
            // unresolvable; any other exception propagates out of run.
            InetAddress.getByName(url);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
    @Override
    public final void run() {
        if (isResolvable(host)) {
            new HostApplyTask(host, type, id);
        } else if (HostSetup.canResolve(host)) {
            new HostApplyTask(host, type, id);
        } else {
            HostSetup.reportError(5, "errorcode_P0405", null, id);
            HostSetup.complete(id);
        }
    }
    // Runs each task on a new thread.
    final static class ThreadExecutor implements Executor {
        @Override
        public final void execute(Runnable r) {
            new Thread(r).start();
        }
    }
}
