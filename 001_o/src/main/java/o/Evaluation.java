package o;

/**
 * A reduction of a stream's elements (the bundled stream library's reduce operation): each part of
 * the stream is folded by a new step that {@link #build} makes, and the steps' results are merged.
 */
abstract class Evaluation {
    abstract ReductionStep build();
}
