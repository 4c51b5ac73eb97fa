/*
 * Final class declared with no fields, constructors or methods.
 */
package o;

public final class AccountControlInfo$1 {
}
