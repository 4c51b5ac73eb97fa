/*
 * Holds one named attribute value together with its version, a lock flag and a timestamp; every
 * field except the dirty flag is final.
 */
package o;

public final class AttributeEntry {
   /**
    * This is the only mutable field. The constructor sets it to false, and code in the same
    * package can change it later.
    */
   boolean dirty;
   public final String name;
   public final boolean locked;
   public final long timestamp;
   public final String value;
   public final long version;

   public AttributeEntry(String name, String value, long version) {
      // The short form creates an unlocked entry with timestamp zero.
      this(name, value, version, false, 0L);
   }

   public AttributeEntry(String name, String value, long version, boolean locked, long timestamp) {
      this.name = name;
      this.value = value;
      this.version = version;
      this.dirty = false;
      this.locked = locked;
      this.timestamp = timestamp;
   }
}
