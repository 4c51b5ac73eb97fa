/*
 * Component contract with one method, readId, that returns a String.
 */
package o;

public interface Identifier extends BaseComponent {
    String readId();
}
