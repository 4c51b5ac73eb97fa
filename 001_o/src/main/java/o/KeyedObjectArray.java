/*
 * Maps long keys, kept in ascending order, to values in two parallel arrays of equal length.
 * Removal is lazy: a slot holds the DELETED marker and the garbage flag asks for a later gc, which
 * compacts both arrays. put, append, keyAt and toString run gc when needed so that indexes and
 * growth act on live entries only.
 */
package o;

public final class KeyedObjectArray<E> implements Cloneable {
    // marker for removed entries, cleared out by gc()
    public static final Object DELETED = new Object();
    /**
     * True while DELETED slots may sit inside the first size entries.
     */
    public boolean garbage;
    public long[] keys;
    public int size;
    public Object[] values;

    @Override
    public final Object clone() {
        return copy();
    }

    public KeyedObjectArray() {
        this((byte) 0);
    }

    private KeyedObjectArray(byte b) {
        this.garbage = false;
        int capacity = setMeasureWithLargestChildEnabled.IconCompatParcelizer(10);
        this.keys = new long[capacity];
        this.values = new Object[capacity];
    }

    public final KeyedObjectArray<E> copy() {
        try {
            // The key and value arrays are cloned, so the copy's inserts do not change this
            // instance; the value objects themselves are shared.
            KeyedObjectArray<E> keyedObjectArray = (KeyedObjectArray) KeyedObjectArray.super.clone();
            keyedObjectArray.keys = (long[]) this.keys.clone();
            keyedObjectArray.values = (Object[]) this.values.clone();
            return keyedObjectArray;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    public final E get(long j, E e) {
        // A negative result means the key is absent; a DELETED slot counts as absent too, so
        // either case returns the default.
        int index = setMeasureWithLargestChildEnabled.write(this.keys, this.size, j);
        if (index < 0) {
            return e;
        }
        Object[] objArr = this.values;
        return objArr[index] == DELETED ? e : (E) objArr[index];
    }

    public final void gc() {
        int i = this.size;
        long[] jArr = this.keys;
        Object[] objArr = this.values;
        int i2 = 0;
        // Slides live entries left in order and nulls the vacated value slots: values [A, DELETED,
        // B] with size 3 become [A, B] with size 2.
        for (int i3 = 0; i3 < i; i3++) {
            Object obj = objArr[i3];
            if (obj != DELETED) {
                if (i3 != i2) {
                    jArr[i2] = jArr[i3];
                    objArr[i2] = obj;
                    objArr[i3] = null;
                }
                i2++;
            }
        }
        this.garbage = false;
        this.size = i2;
    }

    public final void put(long j, E e) {
        int index = setMeasureWithLargestChildEnabled.write(this.keys, this.size, j);
        if (index >= 0) {
            this.values[index] = e;
            return;
        }
        // Complementing the negative result gives the slot where the key would go; keys [1, 5, 9]
        // with key 6 give slot 2.
        int i = index ^ -1;
        // A DELETED slot at the insertion point can take the key in place, with no shift, and
        // keeps the keys sorted.
        if (i >= this.size || this.values[i] != DELETED) {
            if (this.garbage) {
                int i2 = this.size;
                long[] jArr = this.keys;
                if (i2 >= jArr.length) {
                    gc();
                    // gc moves entries, so the insertion slot must be found again.
                    i = setMeasureWithLargestChildEnabled.write(this.keys, this.size, j) ^ -1;
                }
            }
            // When full, both arrays are replaced by larger copies before the shift.
            if (this.size >= this.keys.length) {
                int capacity = setMeasureWithLargestChildEnabled.IconCompatParcelizer(this.size + 1);
                long[] jArr2 = new long[capacity];
                Object[] objArr = new Object[capacity];
                long[] jArr3 = this.keys;
                System.arraycopy(jArr3, 0, jArr2, 0, jArr3.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.keys = jArr2;
                this.values = objArr;
            }
            // Number of entries after the slot; they move right by one, so in [1, 5, 9] the 9
            // moves to index 3 and 6 goes to index 2.
            int i3 = this.size - i;
            if (i3 != 0) {
                long[] jArr4 = this.keys;
                int i4 = i + 1;
                System.arraycopy(jArr4, i, jArr4, i4, i3);
                Object[] objArr3 = this.values;
                System.arraycopy(objArr3, i, objArr3, i4, this.size - i);
            }
            this.keys[i] = j;
            this.values[i] = e;
            this.size++;
            return;
        }
        this.keys[i] = j;
        this.values[i] = e;
    }

    private long keyAt(int i) {
        // Compacting first makes index i count live entries only.
        if (this.garbage) {
            gc();
        }
        return this.keys[i];
    }

    public final void clear() {
        int i = this.size;
        Object[] objArr = this.values;
        for (int i2 = 0; i2 < i; i2++) {
            // Values are nulled to release their references; keys are left and are overwritten
            // later.
            objArr[i2] = null;
        }
        this.size = 0;
        this.garbage = false;
    }

    public final void append(long j, E e) {
        int i = this.size;
        // A key larger than the last stored one can go at the end without any search or shift; any
        // other key goes through put.
        if (i == 0 || j > this.keys[i - 1]) {
            if (this.garbage) {
                int i2 = this.size;
                long[] jArr = this.keys;
                if (i2 >= jArr.length) {
                    gc();
                }
            }
            int i3 = this.size;
            if (i3 >= this.keys.length) {
                int capacity = setMeasureWithLargestChildEnabled.IconCompatParcelizer(i3 + 1);
                long[] jArr2 = new long[capacity];
                Object[] objArr = new Object[capacity];
                long[] jArr3 = this.keys;
                System.arraycopy(jArr3, 0, jArr2, 0, jArr3.length);
                Object[] objArr2 = this.values;
                System.arraycopy(objArr2, 0, objArr, 0, objArr2.length);
                this.keys = jArr2;
                this.values = objArr;
            }
            long[] jArr4 = this.keys;
            int i4 = this.size;
            jArr4[i4] = j;
            this.values[i4] = e;
            this.size = i4 + 1;
            return;
        }
        put(j, e);
    }

    @Override
    public final String toString() {
        if (this.garbage) {
            gc();
        }
        if (this.size <= 0) {
            return "{}";
        }
        StringBuilder sb = new StringBuilder(this.size * 28);
        sb.append('{');
        for (int i = 0; i < this.size; i++) {
            if (i > 0) {
                sb.append(", ");
            }
            sb.append(keyAt(i));
            sb.append('=');
            if (this.garbage) {
                gc();
            }
            Object obj = this.values[i];
            // A map that holds itself as a value prints a fixed text instead of calling its own
            // toString again.
            if (obj != this) {
                sb.append(obj);
            } else {
                sb.append("(this Map)");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
