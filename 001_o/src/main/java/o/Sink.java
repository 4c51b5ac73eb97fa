package o;

/**
 * An action on each element (the bundled stream library's consumer, under the names its subscribers
 * use); {@link #lift} gives the action that runs this one and then the next on the same element.
 */
interface Sink {
    void onNext(Object item);

    Sink lift(Sink next);
}
