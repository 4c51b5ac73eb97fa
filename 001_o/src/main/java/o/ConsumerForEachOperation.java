package o;

/**
 * Forwards each element to the wrapped consumer; the flag goes to ForEachOperation unchanged.
 */
final class ConsumerForEachOperation extends ForEachOperation {
    private ValueConsumer delegate;

    @Override
    public final void accept(Object value) {
        this.delegate.accept(value);
    }

    ConsumerForEachOperation(ValueConsumer delegate, boolean flag) {
        super(flag);
        this.delegate = delegate;
    }
}
