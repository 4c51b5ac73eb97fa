package report;

import java.util.Collection;
import java.util.function.Function;

/** A list walked once: mapped item by item and collected into a collection. */
public final class ItemSequence {
    private final Iterable<?> items;

    public ItemSequence(Iterable<?> items) {
        this.items = items;
    }

    public ItemSequence map(Function<Object, ?> mapper) {
        java.util.List<Object> mapped = new java.util.ArrayList<>();
        for (Object item : items) {
            mapped.add(mapper.apply(item));
        }
        return new ItemSequence(mapped);
    }

    @SuppressWarnings("unchecked")
    public <C extends Collection<Object>> C toCollection(C target) {
        for (Object item : items) {
            target.add(item);
        }
        return target;
    }
}
