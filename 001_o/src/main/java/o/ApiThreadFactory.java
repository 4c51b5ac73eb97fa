/*
 * Creates threads through the platform default factory and renames each one to a fixed name before
 * returning it.
 */
package o;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ApiThreadFactory implements ThreadFactory {
    private ThreadFactory defaultFactory;

    ApiThreadFactory(FrontendApi api) {
        this.defaultFactory = Executors.defaultThreadFactory();
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = this.defaultFactory.newThread(runnable);
        // Every thread gets this same name, so names do not tell threads apart.
        thread.setName("ScionFrontendApi");
        return thread;
    }
}
