/*
 * A node of a red-black tree bin, searched by hash first and then by key. findNode goes right for
 * larger hashes and left for smaller ones. On an equal hash with an unequal key, it tries a
 * comparable class of the key to pick a side. If that does not decide, it searches the right
 * subtree recursively and then keeps going left.
 */
package app;

final class TreeHashNode extends EntryNode {
    TreeHashNode left;
    TreeHashNode prev;
    boolean red;
    TreeHashNode right;
    TreeHashNode parent;

    TreeHashNode(int hash, Object key, Object value, EntryNode next, TreeHashNode parent) {
        super(hash, key, value, next);
        this.parent = parent;
    }

    final TreeHashNode findNode(int hash, Object key, Class keyClass) {
        // A null key never matches, so the search returns null at once.
        if (key != null) {
            TreeHashNode node = this;
            do {
                TreeHashNode left = node.left;
                TreeHashNode right = node.right;
                int nodeHash = node.hash;
                if (nodeHash <= hash) {
                    if (nodeHash < hash) {
                        node = right;
                        continue;
                    }
                    Object nodeKey = node.key;
                    if (nodeKey == key || (nodeKey != null && key.equals(nodeKey))) {
                        return node;
                    }
                    // On an equal hash with one child missing, the remaining subtree is searched
                    // without any comparison.
                    if (left == null) {
                        node = right;
                        continue;
                    }
                    if (right != null) {
                        int direction;
                        // keyClass is worked out at most once and passed down, so the recursive
                        // call reuses it.
                        if ((keyClass != null || (keyClass = CACertificateInfo.comparableClassOf(key)) != null)
                                && (direction = CACertificateInfo.compareKeys(keyClass, key, nodeKey)) != 0) {
                            if (direction >= 0) {
                                // A positive comparison sends the walk right by moving the right
                                // child into left.
                                left = right;
                            }
                        } else {
                            // When neither ordering decides, the key may lie on either side. The
                            // right subtree is searched first, then the loop continues down the
                            // left.
                            TreeHashNode found = right.findNode(hash, key, keyClass);
                            if (found != null) {
                                return found;
                            }
                        }
                    }
                }
                node = left;
            } while (node != null);
        }
        return null;
    }

    @Override
    final EntryNode findNode(int hash, Object key) {
        // Starting with a null keyClass lets the three-argument search compute it only if equal
        // hashes require it.
        return findNode(hash, key, null);
    }
}
