/*
 * Holds a growable list of raw fields, each a packed tag paired with its value, kept in insertion
 * order in two parallel arrays up to count. Fields are added with addField while the set is
 * mutable; makeImmutable turns that off, and the shared empty set starts immutable. writeTo and
 * writeToInOrder send the fields to a FieldWriter, reversing the order when the writer asks for
 * descending order, and writeField picks the writer call from the tag's wire type. The size
 * methods sum per-field sizes and cache the total in memoizedSize, while equals, hashCode and
 * printWithIndent read the same arrays.
 */
package o;

import com.google.android.gms.internal.measurement.zzhf;
import com.google.android.gms.internal.measurement.zzig;

import java.util.Arrays;

public final class TaggedFieldSet {
    /**
     * Shared zero-length instance; it is immutable, so addField on it throws rather than touching
     * the shared arrays.
     */
    private static final TaggedFieldSet EMPTY = new TaggedFieldSet(0, new int[0], new Object[0], false);
    private int count;
    private int[] tags;
    private Object[] values;
    /**
     * -1 means not yet computed; both size methods write their result here and return it on later
     * calls.
     */
    private int memoizedSize = -1;
    private boolean isMutable;

    public static TaggedFieldSet empty() {
        return EMPTY;
    }

    static TaggedFieldSet newInstance() {
        return new TaggedFieldSet();
    }

    /**
     * Appends second's fields after first's. Example: counts 2 and 3 give count 5, with second's
     * tags at indexes 2 to 4. The arrays are exactly full, so the next addField grows them.
     */
    static TaggedFieldSet merge(TaggedFieldSet first, TaggedFieldSet second) {
        int mergedCount = first.count + second.count;
        int[] mergedTags = Arrays.copyOf(first.tags, mergedCount);
        System.arraycopy(second.tags, 0, mergedTags, first.count, second.count);
        Object[] mergedValues = Arrays.copyOf(first.values, mergedCount);
        System.arraycopy(second.values, 0, mergedValues, first.count, second.count);
        return new TaggedFieldSet(mergedCount, mergedTags, mergedValues, true);
    }

    private TaggedFieldSet() {
        // Starts with room for 8 fields and accepts addField.
        this(0, new int[8], new Object[8], true);
    }

    private TaggedFieldSet(int count, int[] tags, Object[] values, boolean isMutable) {
        this.count = count;
        this.tags = tags;
        this.values = values;
        this.isMutable = isMutable;
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }

    /**
     * Writes each value through writeRawField, keyed by field number only (tag shifted right by 3)
     * and dropping the wire type; in descending order the last field goes first.
     */
    final void writeTo(FieldWriter writer) throws zzhf.zza {
        if (writer.getFieldOrder() == FieldOrder.Order.DESCENDING) {
            for (int i = this.count - 1; i >= 0; i--) {
                writer.writeRawField(this.tags[i] >>> 3, this.values[i]);
            }
            return;
        }
        for (int i2 = 0; i2 < this.count; i2++) {
            writer.writeRawField(this.tags[i2] >>> 3, this.values[i2]);
        }
    }

    public final void writeToInOrder(FieldWriter writer) throws zzhf.zza {
        // Returns before querying the writer's order when there is nothing to write.
        if (this.count == 0) {
            return;
        }
        if (writer.getFieldOrder() == FieldOrder.Order.ASCENDING) {
            for (int i = 0; i < this.count; i++) {
                writeField(this.tags[i], this.values[i], writer);
            }
            return;
        }
        for (int i2 = this.count - 1; i2 >= 0; i2--) {
            writeField(this.tags[i2], this.values[i2], writer);
        }
    }

    // The low three bits of a tag hold the wire type, the rest the field number.
    private static void writeField(int i, Object obj, FieldWriter fieldWriter) throws zzhf.zza {
        // Example: tag 10 gives field number 1 and wire type 2, which writes the value as a
        // ByteSequence.
        int i2 = i >>> 3;
        switch (i & 7) {
            case 0:
                fieldWriter.writeUInt64(i2, ((Long) obj).longValue());
                return;
            case 1:
                fieldWriter.writeFixed64(i2, ((Long) obj).longValue());
                return;
            case 2:
                fieldWriter.write(i2, (ByteSequence) obj);
                return;
            case 3:
                // A group in ascending order writes its start tag, its nested fields and then its
                // end tag. In descending order the end tag comes first and the start tag last,
                // mirroring the reversed field order.
                if (fieldWriter.getFieldOrder() == FieldOrder.Order.ASCENDING) {
                    fieldWriter.writeStartGroup(i2);
                    ((TaggedFieldSet) obj).writeToInOrder(fieldWriter);
                    fieldWriter.writeEndGroup(i2);
                    return;
                }
                fieldWriter.writeEndGroup(i2);
                ((TaggedFieldSet) obj).writeToInOrder(fieldWriter);
                fieldWriter.writeStartGroup(i2);
                return;
            // Wire type 4 and the unused types 6 and 7 cannot be written and throw.
            case 4:
            default:
                throw new RuntimeException(zzig.MediaBrowserCompat$MediaItem());
            case 5:
                fieldWriter.writeFixed32(i2, ((Integer) obj).intValue());
                return;
        }
    }

    /**
     * Sums each field as a message-set extension, casting every value to ByteSequence, and caches
     * the total in the same memoizedSize that getSerializedSize uses.
     */
    public final int getSerializedSizeAsMessageSet() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            i2 += zzhf.computeRawMessageSetExtensionSize(this.tags[i3] >>> 3, (ByteSequence) this.values[i3]);
        }
        this.memoizedSize = i2;
        return i2;
    }

    public final int getSerializedSize() {
        int i = this.memoizedSize;
        if (i != -1) {
            return i;
        }
        int i2 = 0;
        for (int i3 = 0; i3 < this.count; i3++) {
            int i4 = this.tags[i3];
            int i5 = i4 >>> 3;
            switch (i4 & 7) {
                case 0:
                    i2 += zzhf.computeUInt64Size(i5, ((Long) this.values[i3]).longValue());
                    break;
                case 1:
                    i2 += zzhf.computeFixed64Size(i5, ((Long) this.values[i3]).longValue());
                    break;
                case 2:
                    i2 += zzhf.computeBytesSize(i5, (ByteSequence) this.values[i3]);
                    break;
                case 3:
                    // A group costs its nested size plus two tags, one to start and one to end,
                    // hence the shift left by one.
                    i2 += ((TaggedFieldSet) this.values[i3]).getSerializedSize() + (zzhf.computeTagSize(i5) << 1);
                    break;
                case 5:
                    i2 += zzhf.computeFixed32Size(i5, ((Integer) this.values[i3]).intValue());
                    break;
                default:
                    // Wire types 4, 6 and 7 have no size and throw.
                    throw new IllegalStateException(zzig.MediaBrowserCompat$MediaItem());
            }
        }
        this.memoizedSize = i2;
        return i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof TaggedFieldSet)) {
            return false;
        }
        TaggedFieldSet taggedFieldSet = (TaggedFieldSet) obj;
        int i = this.count;
        // The sets are equal only when the counts match, then every tag matches at the same index,
        // then every value matches by equals; the same fields in another order are not equal.
        if (i == taggedFieldSet.count) {
            int[] iArr = this.tags;
            int[] iArr2 = taggedFieldSet.tags;
            int i2 = 0;
            boolean z = true;
            while (true) {
                if (i2 >= i) {
                    break;
                } else if (iArr[i2] != iArr2[i2]) {
                    z = false;
                    break;
                } else {
                    i2++;
                }
            }
            if (z) {
                Object[] objArr = this.values;
                Object[] objArr2 = taggedFieldSet.values;
                int i3 = this.count;
                int i4 = 0;
                boolean z2 = true;
                while (true) {
                    if (i4 < i3) {
                        if (!objArr[i4].equals(objArr2[i4])) {
                            z2 = false;
                            break;
                        }
                        i4++;
                    } else {
                        break;
                    }
                }
                return z2;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the count, the tags and the values with seed 17 and factor 31, order-sensitive
        // like equals. For an empty set: ((0+527)*31+17)*31+17 = 506991.
        int i = this.count;
        int[] iArr = this.tags;
        int i2 = 17;
        int i3 = 17;
        for (int i4 = 0; i4 < i; i4++) {
            i3 = (i3 * 31) + iArr[i4];
        }
        Object[] objArr = this.values;
        int i5 = this.count;
        for (int i6 = 0; i6 < i5; i6++) {
            i2 = (i2 * 31) + objArr[i6].hashCode();
        }
        return ((((i + 527) * 31) + i3) * 31) + i2;
    }

    final void printWithIndent(StringBuilder sb, int i) {
        for (int i2 = 0; i2 < this.count; i2++) {
            // Each field is printed under its field number as text, at indent level i.
            FieldPrinter.printField(sb, i, String.valueOf(this.tags[i2] >>> 3), this.values[i2]);
        }
    }

    final void addField(int i, Object obj) {
        // Fails on the shared empty set and on any set after makeImmutable.
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
        int i2 = this.count;
        int[] iArr = this.tags;
        if (i2 == iArr.length) {
            int i3 = this.count;
            // Grows by 8 while count is below 4 and by half otherwise: count 8 grows to 12, and
            // count 2 (possible after merge) grows to 10.
            int i4 = i3 + (i3 < 4 ? 8 : i3 >> 1);
            this.tags = Arrays.copyOf(iArr, i4);
            this.values = Arrays.copyOf(this.values, i4);
        }
        int[] iArr2 = this.tags;
        int i5 = this.count;
        iArr2[i5] = i;
        this.values[i5] = obj;
        this.count = i5 + 1;
    }
}
