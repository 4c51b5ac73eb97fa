package o;

/**
 * Builds a new reduction step per call, chosen by kind.
 */
final class SharpnessStepSource extends StepFactory
{
    private int kind;
    private Object source;
    
    public SharpnessStepSource(final int n, final Object source, final int kind) {
        this.kind = kind;
        this.source = source;
    }
    
    @Override
    public final ReductionStep read() {
        // The source must match the kind's step type, or the cast fails; unknown kinds fall to
        // default.
        switch (this.kind) {
            default: {
                return new SuppliedStep((StepSupplier)this.source);
            }
            case 2: {
                return new SkippableIntStep((IntCombiner)this.source);
            }
            case 1: {
                return new CredentialUtilStep((UniversalCredentialUtil)this.source);
            }
            case 0: {
                return new SkippableValueStep((FunctionTypes.BinaryCombiner)this.source);
            }
        }
    }
}
