/*
 * Holds a message as a resolved value, as cached serialized bytes or as both, and fills the byte
 * cache lazily under double-checked locking on this.
 */
package o;

public class LazyMessageField {
    private static final ProtoExtensionRegistry EMPTY_REGISTRY = ProtoExtensionRegistry.emptyRegistry();
	private volatile ByteSequence memoizedBytes;
	private volatile ProtoMessage value;
    private ByteSequence delayedBytes;

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof LazyMessageField)) {
			return false;
		}
		LazyMessageField that = (LazyMessageField) obj;
		ProtoMessage myValue = value;
		ProtoMessage thatValue = that.value;
		// Neither side is resolved, so both are compared as serialized bytes.
		if (myValue == null && thatValue == null) {
			return toBytes().equals(that.toBytes());
		}
		else if (myValue != null && thatValue != null) {
			return myValue.equals(thatValue);
		}
		else if (myValue != null) {
			// Only this side is resolved, so the other side is resolved to this message's default
			// instance before comparing.
			return myValue.equals(that.getValue(myValue.getDefaultInstance()));
		}
		else {
			return getValue(thatValue.getDefaultInstance())
					.equals(thatValue);
		}
	}

	private final ProtoMessage getValue(ProtoMessage newT) {
		if (value == null) {
			synchronized (this) {
				if (value == null) {
					// Resolving stores the given default and sets the byte cache to EMPTY.
					this.value = newT;
					memoizedBytes = ByteSequence.EMPTY;
				}
			}
		}
		return this.value;
	}

	// Equality depends on lazily resolved content, so all instances share one hash.
	@Override
	public int hashCode() {
		return 1;
	}

    public final ProtoMessage setValue(ProtoMessage t) {
		ProtoMessage r = value;
		// Clearing the byte cache makes toBytes and getSerializedSize follow the new value.
		delayedBytes = null;
		memoizedBytes = null;
		value = t;
        return r;
	}

    public final int getSerializedSize() {
		if (memoizedBytes != null) {
			return memoizedBytes.size();
		}
		else {
			return value == null ? 0 : value.getSerializedSize();
		}
	}

	public final ByteSequence toBytes() {
		// Reads the volatile cache once; on a miss it rechecks under the lock and serializes the
		// value, or uses EMPTY when no value is set.
		ByteSequence t = memoizedBytes;
		if (t != null) {
			return t;
		}
		synchronized (this) {
			t = memoizedBytes;
			if (t != null) {
				return t;
			}
			if (value == null) {
				t = ByteSequence.EMPTY;
			} else {
                t = value.toBytes();
			}
			memoizedBytes = t;
			return t;
		}
	}
}
