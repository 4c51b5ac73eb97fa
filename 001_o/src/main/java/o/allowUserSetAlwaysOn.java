package o;

/**
 * Keeps at most maxFrames frames of a stack trace: the first half and the last half, dropping the
 * middle (the crash reporter's middle-out trimming).
 */
public final class allowUserSetAlwaysOn implements StackTraceTransformer {
    private final int maxFrames;

    public allowUserSetAlwaysOn(int maxFrames) {
        this.maxFrames = maxFrames;
    }

    @Override
    public final StackTraceElement[] transform(StackTraceElement[] frames) {
        if (frames.length <= this.maxFrames) {
            return frames;
        }
        int head = this.maxFrames / 2;
        int tail = this.maxFrames - head;
        StackTraceElement[] trimmed = new StackTraceElement[this.maxFrames];
        System.arraycopy(frames, 0, trimmed, 0, head);
        System.arraycopy(frames, frames.length - tail, trimmed, head, tail);
        return trimmed;
    }
}
