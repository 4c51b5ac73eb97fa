package app;

/**
 * The element source of an {@link ElementStream} (the bundled stream library's spliterator); no
 * class in the build walks one yet.
 */
public interface ElementSpliterator {
}
