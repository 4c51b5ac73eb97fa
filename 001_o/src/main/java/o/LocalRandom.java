package o;

import java.util.concurrent.ThreadLocalRandom;

/**
 * The calling thread's random numbers (the bundled stream library's thread-local random, as its
 * random-number spliterators draw from it): a value from origin up to, not including, bound, or any
 * value when the bound is not above the origin (how the unbounded streams ask).
 */
public final class LocalRandom {
    private static final LocalRandom INSTANCE = new LocalRandom();

    private LocalRandom() {
    }

    public static LocalRandom current() {
        return INSTANCE;
    }

    public int nextInt(int origin, int bound) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return origin < bound ? random.nextInt(origin, bound) : random.nextInt();
    }

    public long nextLong(long origin, long bound) {
        ThreadLocalRandom random = ThreadLocalRandom.current();
        return origin < bound ? random.nextLong(origin, bound) : random.nextLong();
    }
}
