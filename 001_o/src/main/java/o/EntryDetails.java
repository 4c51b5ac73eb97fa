/*
 * Copies the number from a NumberedEntry. The label stays null, and so does the number when the
 * entry is null.
 */
package o;

public final class EntryDetails {
    String label;
    Integer number;

    public EntryDetails(NumberedEntry entry) {
        super();
        if(entry != null) {
            this.number = entry.number;
        }
    }
}
