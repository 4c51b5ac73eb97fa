/*
 * Supplies a piece of text as a String.
 */
package o;

public interface TextSource {
    String getText();
}
