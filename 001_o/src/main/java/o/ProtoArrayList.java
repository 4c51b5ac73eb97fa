package o;

import java.util.List;
import java.util.RandomAccess;

/**
 * A repeated field's list: it can be frozen once a message is built, and copied with room to grow.
 */
public interface ProtoArrayList<E> extends List<E>, RandomAccess {
    void makeImmutable();

    boolean isModifiable();

    ProtoArrayList<E> mutableCopyWithCapacity(int capacity);
}
