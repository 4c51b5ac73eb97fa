/*
 * Builds an ExecutorService from a ThreadFactory plus an int argument.
 */
package o;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadFactory;

public interface ExecutorFactory {
    ExecutorService createExecutor(ThreadFactory threadFactory, int i);
}
