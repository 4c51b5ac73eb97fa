package core;

/** A node of the linked list that {@link KeyValueEntry} points into. */
final class LinkedNode {
    LinkedNode next;
    LinkedNode previous;
}
