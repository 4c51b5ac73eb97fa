package o;

/**
 * A pipeline end that keeps the first element it receives and then wants no more (the bundled
 * stream library's find sink); a subclass of each element kind wraps the kept value in its
 * optional through {@link #get}.
 */
abstract class ValueCaptureSink implements ChainLink {
    boolean hasValue;
    Object value;

    public void accept(Object element) {
        if (!hasValue) {
            hasValue = true;
            value = element;
        }
    }

    /** Once a value is kept, the stream can stop. */
    @Override
    public boolean markFlag() {
        return hasValue;
    }

    public abstract Object get();
}
