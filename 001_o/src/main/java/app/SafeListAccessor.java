/*
 * Reads, freezes and merges lists stored in an object's field at a raw offset, writing any
 * replacement list back into that field. Callers of getList always receive a modifiable list.
 */
package app;

import java.util.List;

import o.ProtoArrayList;

final class SafeListAccessor extends ListAccessor {
    SafeListAccessor() {
        super();
    }

    @Override
    final <L> List<L> getList(Object obj, long j) {
        ProtoArrayList list = getProtoList(obj, j);
        if (list.isModifiable()) {
            return list;
        }
        int size = list.size();
        // A frozen list is replaced by a mutable copy: an empty one gets capacity 10, otherwise
        // the capacity doubles, so size 4 gives 8.
        ProtoArrayList copy = list.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
        UnsafeAccess.putObject(obj, j, copy);
        return copy;
    }

    @Override
    final void makeImmutable(Object obj, long j) {
        getProtoList(obj, j).makeImmutable();
    }

    @Override
    final <E> void mergeList(Object obj, Object obj2, long j) {
        ProtoArrayList target = getProtoList(obj, j);
        ProtoArrayList source = getProtoList(obj2, j);
        int size = target.size();
        int size2 = source.size();
        if (size > 0 && size2 > 0) {
            if (!target.isModifiable()) {
                target = target.mutableCopyWithCapacity(size + size2);
            }
            target.addAll(source);
        }
        // When the target was empty, the source list itself is stored in obj; when only the source
        // is empty, the target is stored back unchanged.
        if (size > 0) {
            source = target;
        }
        UnsafeAccess.putObject(obj, j, source);
    }

    private static <E> ProtoArrayList<E> getProtoList(Object obj, long j) {
        return (ProtoArrayList) UnsafeAccess.getObject(obj, j);
    }
}
