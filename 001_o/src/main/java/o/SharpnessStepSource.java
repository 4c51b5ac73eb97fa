/*
 * Builds one of four Skippable reduction steps, chosen by kind. Kind 0 gives a SkippableValueStep,
 * 1 a SkippableDoubleStep, 2 a SkippableIntStep, and any other kind a SkippableLongStep. The
 * stored source is cast to the combiner type the chosen step needs.
 */
package o;

final class SharpnessStepSource extends Evaluation
{
    private int kind;
    private Object source;
    
    public SharpnessStepSource(final int n, final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final ReductionStep build() {
        switch (this.kind) {
            default: {
                return new SkippableLongStep((LongCombiner)this.source);
            }
            case 2: {
                return new SkippableIntStep((PinOperation)this.source);
            }
            case 1: {
                return new SkippableDoubleStep((UniversalCredentialUtil)this.source);
            }
            case 0: {
                return new SkippableValueStep((BinaryFunction)this.source);
            }
        }
    }
}
