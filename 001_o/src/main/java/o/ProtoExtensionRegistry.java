package o;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The extensions known while parsing, by the containing message type and field number. The shared
 * empty registry knows none and cannot be added to.
 */
public class ProtoExtensionRegistry {
    private static final ProtoExtensionRegistry EMPTY = new ProtoExtensionRegistry(Collections.emptyMap());
    private final Map<ExtensionKey, Object> extensions;

    public ProtoExtensionRegistry() {
        this(new HashMap<>());
    }

    private ProtoExtensionRegistry(Map<ExtensionKey, Object> extensions) {
        this.extensions = extensions;
    }

    public static ProtoExtensionRegistry emptyRegistry() {
        return EMPTY;
    }

    /** Registers an extension of the message type whose default instance is given; throws on EMPTY. */
    public final void add(ProtoMessage containingDefault, int fieldNumber, Object extension) {
        this.extensions.put(new ExtensionKey(containingDefault, fieldNumber), extension);
    }

    /** The extension with this number on the message type, or null when none is registered. */
    public final Object findExtension(ProtoMessage containingDefault, int fieldNumber) {
        return this.extensions.get(new ExtensionKey(containingDefault, fieldNumber));
    }

    private static final class ExtensionKey {
        private final Object containing;
        private final int number;

        ExtensionKey(Object containing, int number) {
            this.containing = containing;
            this.number = number;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof ExtensionKey)) {
                return false;
            }
            ExtensionKey other = (ExtensionKey) obj;
            return this.containing == other.containing && this.number == other.number;
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(this.containing) * 65535 + this.number;
        }
    }
}
