package o;

/** The flags a sequence starts its pipeline with: the characteristics of its elements. */
public final class SequenceSteps {

    public static int stepOf(ArraySequence<?> sequence) {
        return sequence.spliterator.characteristics();
    }
}
