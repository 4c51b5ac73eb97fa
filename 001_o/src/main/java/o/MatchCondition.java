package o;

import java.util.Objects;

/**
 * The test of a match operation (the bundled stream library's match op): the predicate its
 * searches apply to each element.
 */
final class MatchCondition {
    final Object predicate;

    MatchCondition(Object predicate) {
        Objects.requireNonNull(predicate);
        this.predicate = predicate;
    }
}
