/*
 * Reads and replaces List fields directly through UnsafeAccess by field offset.
 * getListWithCapacity makes sure the field holds a list that can be appended to, swapping in a
 * mutable copy of the matching kind when the current list is empty or read-only. mergeList appends
 * the source list onto that list, and makeImmutable swaps in or freezes a read-only form. Three
 * kinds are told apart: RawElementList/UnmodifiableStringList, primitive ProtoArrayList, and any
 * other list.
 */
package app;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import o.ConvertingStringList;
import o.ProtoArrayList;
import o.RawElementList;

final class UnsafeListAccessor extends ListAccessor {
    /**
     * Runtime class the JDK uses when wrapping a list as read-only, used to spot lists that are
     * already wrapped.
     */
    private static final Class<?> UNMODIFIABLE_LIST_CLASS = Collections.unmodifiableList(Collections.emptyList()).getClass();

    UnsafeListAccessor() {
    }

    @Override
    final <L> List<L> getList(Object target, long fieldOffset) {
        return getListWithCapacity(target, fieldOffset, 10);
    }

    @Override
    final void makeImmutable(Object target, long offset) {
        List list = (List) UnsafeAccess.getObject(target, offset);
        // RawElementList is checked first and replaced by its own read-only view. An already
        // wrapped list is left alone, and a modifiable primitive ProtoArrayList is frozen in place
        // without rewriting the field; anything else is wrapped and stored.
        if (!(list instanceof RawElementList)) {
            if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
                return;
            }
            if ((list instanceof PrimitiveList) && (list instanceof ProtoArrayList)) {
                ProtoArrayList proto = (ProtoArrayList) list;
                if (proto.isModifiable()) {
                    proto.makeImmutable();
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        } else {
            list = ((RawElementList) list).getUnmodifiableView();
        }
        UnsafeAccess.putObject(target, offset, list);
    }

    private static <L> List<L> getListWithCapacity(Object target, long offset, int additionalCapacity) {
        List result;
        List list = getField(target, offset);
        // An empty list is always replaced, even if it is writable, by a new list of the same kind
        // sized only for the extra capacity.
        if (list.isEmpty()) {
            if (list instanceof RawElementList) {
                result = new ConvertingStringList(additionalCapacity);
            } else if ((list instanceof PrimitiveList) && (list instanceof ProtoArrayList)) {
                ProtoArrayList mutableList = (ProtoArrayList) list;
                result = mutableList.mutableCopyWithCapacity(additionalCapacity);
            } else {
                result = new ArrayList<>(additionalCapacity);
            }
            UnsafeAccess.putObject(target, offset, result);
        } else if (UNMODIFIABLE_LIST_CLASS.isAssignableFrom(list.getClass())) {
            ArrayList<L> result2 = new ArrayList<>(list.size() + additionalCapacity);
            result2.addAll(list);
            UnsafeAccess.putObject(target, offset, result2);
            result = result2;
        } else if (list instanceof UnmodifiableStringList) {
            ConvertingStringList result3 = new ConvertingStringList(list.size() + additionalCapacity);
            result3.addAll((UnmodifiableStringList) list);
            UnsafeAccess.putObject(target, offset, result3);
            result = result3;
        } else if ((list instanceof PrimitiveList) && (list instanceof ProtoArrayList)) {
            ProtoArrayList mutableList2 = (ProtoArrayList) list;
            if (!mutableList2.isModifiable()) {
                result = mutableList2.mutableCopyWithCapacity(list.size() + additionalCapacity);
                UnsafeAccess.putObject(target, offset, result);
            } else {
                result = list;
            }
        } else {
            // Lists that are already writable are returned unchanged, so callers append to the
            // very object stored in the field.
            result = list;
        }
        return result;
    }

    /**
     * Makes the target list writable with room for the source, appends only when both are
     * non-empty, and stores the result. If the target was empty, the source list object itself is
     * stored, so both objects then hold the same list. For example, an empty target with 3 source
     * elements ends up with the source instance, while a target of 2 and a source of 3 end up with
     * the target list holding 5.
     */
    @Override
    final <E> void mergeList(Object target, Object source, long offset) {
        List<E> other = getField(source, offset);
        List<E> myList = getListWithCapacity(target, offset, other.size());
        int size = myList.size();
        int otherSize = other.size();
        if (size > 0 && otherSize > 0) {
            myList.addAll(other);
        }
        List<E> result = size > 0 ? myList : other;
        UnsafeAccess.putObject(target, offset, result);
    }

    private static <E> List<E> getField(Object target, long offset) {
        return (List) UnsafeAccess.getObject(target, offset);
    }
}
