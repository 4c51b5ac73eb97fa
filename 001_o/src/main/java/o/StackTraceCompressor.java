/*
 * Shortens a stack trace by collapsing back-to-back repeats of a run of frames, keeping at most
 * maxCount copies of each run. lastPos remembers where each frame last appeared, and isRepeat
 * decides whether the run since then recurs at once; the input comes back unchanged when nothing
 * is dropped.
 */
package o;

import java.util.HashMap;
import java.util.Map;

public final class StackTraceCompressor implements StackTraceTransformer {

    /**
     * How many copies of a repeating run survive; values below 2 act as 1.
     */
    private final int maxCount;

    public StackTraceCompressor() {
        this(1);
    }

    public StackTraceCompressor(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] frames) {
        int count = maxCount;

        Map<StackTraceElement, Integer> lastPos = new HashMap<>();
        StackTraceElement[] newFrames = new StackTraceElement[frames.length];

        int newSize = 0;
        int lastRepeat = 1;

        for (int i = 0; i < frames.length; i++) {
            StackTraceElement element = frames[i];
            // Saved before i jumps ahead so lastPos records where this run started.
            int index = i;
            Integer alrSeen = lastPos.get(element);
            if (alrSeen != null && isRepeat(frames, alrSeen, i)) {
                int repeatSize = i - alrSeen;
                // With maxCount 1 and frames A B A B A B C, both later A B runs match and are
                // skipped, giving A B C; with maxCount 2 one extra copy is kept, giving A B A B C.
                if (lastRepeat < count) {
                    // Copy in for checking if repeat happens again
                    System.arraycopy(frames, i, newFrames, newSize, repeatSize);
                    newSize += repeatSize;
                    lastRepeat++;
                }
                // Skip the next "repeatSize" indices
                i += repeatSize - 1;
            } else {
                newFrames[newSize++] = frames[i];
                lastRepeat = 1; // Reset count
            }
            // Update last occurrence position
            lastPos.put(element, index);
        }

        // Create trimmed copy if size changed (was trimmed)
        if (newSize < frames.length) {
            StackTraceElement[] copy = new StackTraceElement[newSize];
            System.arraycopy(newFrames, 0, copy, 0, newSize);
            return copy;
        }

        return frames;
    }

    /**
     * True when the frames from firstFrom up to from recur right after from; false if that run
     * would pass the end.
     */
    private static boolean isRepeat(StackTraceElement[] frames, int firstFrom, int from) {
        int count = from - firstFrom;
        if (from + count > frames.length) {
            return false;
        }

        for (int i = 0; i < count; i++) {
            if (!frames[firstFrom + i].equals(frames[from + i])) {
                return false;
            }
        }
        return true;
    }
}
