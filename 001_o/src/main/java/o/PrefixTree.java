/*
 * Stores a set of strings as a compressed prefix tree in which each node holds a prefix fragment,
 * an optional value and a sibling-linked list of children. build inserts every key mapped to
 * itself. parse then walks the tree from a ParsePosition, returns the value of the longest stored
 * key found there and moves the index past it. Character equality goes through charMatches and
 * node creation through newNode, so a subclass can change both.
 */
package o;

import java.text.ParsePosition;
import java.util.Set;

class PrefixTree {
    private PrefixTree child;
    private char firstChar;
    protected String prefix;
    private PrefixTree sibling;
    private String value;

    private boolean insert(String key, String mappedValue) {
        PrefixTree node;
        PrefixTree current = this;
        outer:
        while (true) {
            int i = 0;
            // When this loop ends, i is the length of the common prefix of the remaining key and
            // this node's fragment.
            while (i < key.length() && i < current.prefix.length() && current.charMatches(key.charAt(i), current.prefix.charAt(i))) {
                i++;
            }
            if (i == current.prefix.length()) {
                if (i < key.length()) {
                    key = key.substring(i);
                    for (node = current.child; node != null; node = node.sibling) {
                        if (current.charMatches(node.firstChar, key.charAt(0))) {
                            current = node;
                            continue outer;
                        }
                    }
                    // No child starts with the key's next char, so the rest of the key becomes a
                    // new node placed first among the children.
                    node = current.newNode(key, mappedValue, null);
                    node.sibling = current.child;
                    current.child = node;
                    return true;
                }
                // The key ends exactly at this node, so its value is set here, and a duplicate key
                // replaces the earlier mapping.
                current.value = mappedValue;
                return true;
            }
            // split this node at the end of the common prefix
            node = current.newNode(current.prefix.substring(i), current.value, current.child);
            // Example: inserting "car" at a node "cat" gives i = 2; the node becomes "ca", the
            // tail "t" keeps the value "cat" and the old children, a sibling "r" gets "car", and
            // "ca" is left with no value.
            current.prefix = key.substring(0, i);
            current.child = node;
            if (i < key.length()) {
                node = current.newNode(key.substring(i), mappedValue, null);
                current.child.sibling = node;
                current.value = null;
            } else {
                current.value = mappedValue;
            }
            return true;
        }
    }

    public static PrefixTree build(Set set, ParseOptions options) {
        PrefixTree prefixTree;
        if (options.strict) {
            prefixTree = new PrefixTree("", null, null);
        } else {
            prefixTree = new LenientPrefixTree("");
        }
        for (String key : (Set<String>) set) {
            prefixTree.insert(key, key);
        }
        return prefixTree;
    }

    PrefixTree(String prefix, String value, PrefixTree child) {
        this.prefix = prefix;
        this.value = value;
        this.child = child;
        this.firstChar = prefix.length() == 0 ? '\uffff' : this.prefix.charAt(0);
    }

    PrefixTree(String prefix, String value, PrefixTree child, byte b) {
        this(prefix, value, child);
    }

    protected PrefixTree newNode(String prefix, String value, PrefixTree child) {
        return new PrefixTree(prefix, value, child);
    }

    protected boolean charMatches(char first, char second) {
        return first == second;
    }

    protected boolean matchesAt(CharSequence text, int start, int end) {
        // A String is matched exactly with startsWith; any other CharSequence is first checked for
        // length and then compared char by char through charMatches.
        if (text instanceof String) {
            return ((String) text).startsWith(this.prefix, start);
        }
        int length = this.prefix.length();
        if (length > end - start) {
            return false;
        }
        // end is reused as the index into prefix while start walks the text.
        for (end = 0; length > 0; end++) {
            if (!charMatches(this.prefix.charAt(end), text.charAt(start))) {
                return false;
            }
            start++;
            length--;
        }
        return true;
    }

    public final String parse(CharSequence text, ParsePosition parsePosition) {
        int index = parsePosition.getIndex();
        int length = text.length();
        if (!matchesAt(text, index, length)) {
            return null;
        }
        int end = index + this.prefix.length();
        PrefixTree node = this.child;
        // Children are tried only while text remains, and only the first child whose firstChar
        // matches is explored.
        if (node != null && end != length) {
            do {
                if (charMatches(node.firstChar, text.charAt(end))) {
                    parsePosition.setIndex(end);
                    String result = node.parse(text, parsePosition);
                    // A non-null result from the child is a longer key and wins; otherwise the
                    // search falls back to this node.
                    if (result != null) {
                        return result;
                    }
                    break;
                }
                node = node.sibling;
            } while (node != null);
        }
        // Resetting the index undoes any advance by a child that failed, so the index ends just
        // after this node's prefix. Example: with keys "ca" and "cat", parsing "cart" returns "ca"
        // with the index at 2. A node without a value returns null here, with the index still
        // advanced.
        parsePosition.setIndex(end);
        return this.value;
    }

    public final boolean add(String key, String mappedValue) {
        return insert(key, mappedValue);
    }
}
