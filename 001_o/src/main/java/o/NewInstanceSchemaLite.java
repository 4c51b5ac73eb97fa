package o;

/** Makes a new, empty message of the default instance's type through that type's builder. */
final class NewInstanceSchemaLite implements NewInstanceSchema {
    @Override
    public Object newInstance(Object defaultInstance) {
        return ((ProtoMessage) defaultInstance).newBuilder().build();
    }
}
