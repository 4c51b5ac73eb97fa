package o;

/**
 * A protobuf-lite message as the bundled runtime sees it: its default instance, its encoded size and
 * bytes, and a builder for a new one.
 */
public interface ProtoMessage {
    ProtoMessage getDefaultInstance();

    int getSerializedSize();

    ByteSequence toBytes();

    Builder newBuilder();

    /** Collects field values and makes a message of the same type. */
    interface Builder {
        ProtoMessage build();
    }
}
