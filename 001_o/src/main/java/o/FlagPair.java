/*
 * Interface exposing two boolean values, flag1 and flag2, to its callers.
 */
package o;

public interface FlagPair {
    boolean flag1();

    boolean flag2();
}
