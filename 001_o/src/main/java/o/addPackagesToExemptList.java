/*
 * Iterates the entries of a node table held by setAMSLogLevel, returning for each node a new
 * deleteCACertificate built from its key, its write field and the map. forEachRemaining adapts a
 * plain Consumer, while read takes a removePackagesFromExemptList directly; both drain the
 * remaining nodes through next.
 */
package o;

import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.function.Consumer;

final class addPackagesToExemptList extends setAMSLogLevel implements Iterator, addPrivilegedApp {
    @Override
    public final void forEachRemaining(Consumer consumer) {
        removePackagesFromExemptList action;
        // A null consumer leaves action null, so requireNonNull below throws NullPointerException.
        if (consumer == null) {
            action = null;
        } else if (consumer instanceof destroySecureChannel) {
            action = ((destroySecureChannel) consumer).wrapped;
        } else {
            action = new ConsumerWrapper(consumer);
        }
        Objects.requireNonNull(action);
        while (hasNext()) {
            action.accept(next());
        }
    }

    addPackagesToExemptList(configureCredentialStorageForODESettings[] table, int size, int limit, CACertificateInfo map) {
        super(table, size, 0, limit, map);
    }

    @Override
    public final Object next() {
        configureCredentialStorageForODESettings node = nextNode;
        if (node != null) {
            Object key = node.key;
            Object value = node.write;
            lastReturned = node;
            advance();
            return new deleteCACertificate(key, value, map);
        }
        throw new NoSuchElementException();
    }

    @Override
    public final void read(removePackagesFromExemptList action) {
        Objects.requireNonNull(action);
        while (hasNext()) {
            action.accept(next());
        }
    }
}
