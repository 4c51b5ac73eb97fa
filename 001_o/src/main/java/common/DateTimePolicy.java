package common;

/**
 * Writes the entries of a {@link Multimap} as text: the prefix before the first entry, entries
 * separated by ", ", each as key or key=value. {@link Multimap#toString()} adds the suffix.
 */
final class DateTimePolicy implements EntryVisitor {
    final String prefix;
    final String suffix;
    final StringBuilder builder;
    boolean started;

    DateTimePolicy(String prefix, String suffix, StringBuilder builder) {
        this.prefix = prefix;
        this.suffix = suffix;
        this.builder = builder;
    }

    @Override
    public void visit(String key, Object value) {
        builder.append(started ? ", " : prefix);
        started = true;
        builder.append(key);
        if (value != null) {
            builder.append('=').append(value);
        }
    }
}
