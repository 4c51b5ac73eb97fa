package internal;

/**
 * A small buffer of elements that a splitting traversal fills and then hands on (the bundled
 * stream library's array buffer): {@link #count} is how many it holds; {@link #reset} empties it.
 */
abstract class ObjectBufferBase {
    int count;

    void reset() {
        count = 0;
    }
}
