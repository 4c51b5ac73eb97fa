/*
 * Gives a validity flag, a SourceItem and an int count.
 */
package o;

interface NodeSource {
    boolean isValid();

    SourceItem getItem();

    int getCount();
}
