/*
 * Holds a process-wide memoized DefaultBooleanFlagSet and offers static shortcuts to its flags.
 * isFirstAllowed reads firstFlag and isSecondAllowed reads secondFlag.
 */
package o;

public final class BooleanFlagSetSource implements ValueSource {

    private static BooleanFlagSetSource instance =
            new BooleanFlagSetSource();

    private final ValueSource<BooleanFlagSet> holder;

    public static boolean isFirstAllowed() {

        return ((BooleanFlagSet) instance.get()).firstFlag();
    }

    public static boolean isSecondAllowed() {

        return ((BooleanFlagSet) instance.get()).secondFlag();
    }

    private BooleanFlagSetSource(
            ValueSource<BooleanFlagSet> source) {

        this.holder = ValueSources.memoize(source);
    }

    public BooleanFlagSetSource() {

        this(ValueSources.ofInstance(new DefaultBooleanFlagSet()));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object get() {

        // The source interface is implemented raw, so callers receive Object and the static
        // methods cast it back.
        return (BooleanFlagSet) holder.get();
    }
}
