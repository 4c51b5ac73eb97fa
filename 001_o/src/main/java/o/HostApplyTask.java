/*
 * Runs on a fresh thread started by its constructor, and applies a host setting through HostSetup
 * when HostSetup.canApply allows it. When it does not, it reports an error that carries the
 * localized enablevpn resource string and completes the request itself. On the allowed path this
 * class calls no completion.
 */
package o;

import eu.ixlabex.mdmagentoem.R;

import java.util.concurrent.Executor;

public final class HostApplyTask implements Runnable {
    private String host;
    private int type;
    private Integer id;
    private ThreadExecutor executor;
    private Runnable task;
    public HostApplyTask(String host, int type, Integer id) {
        this.host = host;
        this.type = type;
        this.id = id;
        this.executor = new ThreadExecutor();
        this.task = this;
        executor.execute(task);
    }
    @Override
    public final void run() {
        if (HostSetup.canApply(AgentContext.getContext(),host,type,id)) {
            HostSetup.apply(AgentContext.getContext(),host,type,id);
        } else
        {
            HostSetup.reportError(4, "errorcode_P0404", AgentContext.getContext().getString(R.string.enablevpn), id);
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
