/*
 * Five size levels, each holding an int; FULL holds -1 and NONE holds 0.
 */
package o;

public enum ItemSize 
{
    SMALL(10),
    MEDIUM(20),
    LARGE(50),
    FULL(-1),
    NONE(0);

    final int value;

    private ItemSize(int value) {
        this.value = value;
    }
}
