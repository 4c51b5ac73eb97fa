package o;

import java.util.concurrent.ForkJoinPool;

/**
 * How far the stream library's fork-join tasks split their source: into leaves of about a quarter
 * of what each worker of the common pool would get.
 */
final class SplitSizing {
    /** Four leaves per worker of the common pool. */
    static final int LEAF_TARGET = ForkJoinPool.getCommonPoolParallelism() << 2;

    private SplitSizing() {
    }

    /** The leaf size for a source of {@code sizeEstimate} elements; at least 1. */
    static long suggestTargetSize(long sizeEstimate) {
        long target = sizeEstimate / LEAF_TARGET;
        return target > 0L ? target : 1L;
    }
}
