/*
 * Abstract iterator and enumeration base over a table of entries. The constructor calls advance at
 * once, so next is ready before the first hasNext. remove deletes the entry held in current
 * through the owner and then clears current, so a second remove in a row throws
 * IllegalStateException.
 */
package o;

abstract class setAMSLogLevel extends getCredentialStoragePluginConfiguration {
    configureCredentialStorageForODESettings current;
    final CACertificateInfo owner;

    setAMSLogLevel(configureCredentialStorageForODESettings[] table, int i, int i2, int i3, CACertificateInfo owner) {
        super(table, i, 0, i3);
        this.owner = owner;
        advance();
    }

    public final boolean hasMoreElements() {
        return this.next != null;
    }

    public final boolean hasNext() {
        return this.next != null;
    }

    public final void remove() {
        configureCredentialStorageForODESettings entry = this.current;
        if (entry != null) {
            this.current = null;
            this.owner.replaceEntry(entry.key, null, null);
            return;
        }
        throw new IllegalStateException();
    }
}
