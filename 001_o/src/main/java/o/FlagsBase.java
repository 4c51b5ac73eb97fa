package o;

/** Base of {@link MetaState}: a set of bit flags. */
class FlagsBase {
    int flags;

    final boolean isSet(int flag) {
        return (flags & flag) != 0;
    }

    final void set(int flag, boolean on) {
        flags = on ? (flags | flag) : (flags & ~flag);
    }
}
