/*
 * Runs each submitted task at once on the calling thread, inside execute.
 */
package o;

import java.util.concurrent.Executor;

final class DirectExecutor implements Executor {

    @Override
    public void execute(Runnable runnable) {
        runnable.run();
    }

}
