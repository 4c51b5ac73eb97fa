/*
 * Wraps a ByteSequence so it can be used as a ByteSource, passing size and byte reads straight
 * through to it.
 */
package app;

import o.ByteSequence;

final class ByteSourceAdapter implements ByteSource {
    private final ByteSequence source;


    ByteSourceAdapter(ByteSequence source) {
        this.source = source;
    }

    @Override
    public final int size() {
        return this.source.size();
    }

    @Override
    public final byte byteAt(int i) {
        return this.source.byteAt(i);
    }
}
