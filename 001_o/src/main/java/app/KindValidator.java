package app;

/**
 * Accepts only values that map to a known kind.
 */
final class KindValidator implements IntValidator {
    static final IntValidator INSTANCE = new KindValidator();

    private KindValidator() {
    }

    @Override
    public final boolean isValid(int i) {
        // Any value for which fromValue returns null is rejected.
        return Model.Record.Kind.fromValue(i) != null;
    }
}
