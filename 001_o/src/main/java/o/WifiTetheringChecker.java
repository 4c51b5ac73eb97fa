/*
 * Declares two operations: one appends to a StringBuilder and returns boolean, one returns an int.
 */
package o;

interface WifiTetheringChecker {
    boolean appendMockLocation(PrintContext context, StringBuilder sb);
    int writeText(MatcherState context, CharSequence charSequence, int position);
}
