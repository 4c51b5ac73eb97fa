package o;

import java.util.Objects;

public final class Encoding {

    public final String name;

    /**
     * Initializes a new instance.
     *
     * @param name The name of the encoding.
     * @throws NullPointerException If name is null.
     */
    public Encoding(final String name) {
        super();
        Objects.requireNonNull(name, "name is null");
        this.name = name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) return true;
        if (!(o instanceof Encoding)) return false;
        final Encoding encoding = (Encoding)o;
        // Equality depends only on the exact, case-sensitive name.
        return this.name.equals(encoding.name);
    }

    @Override
    public final int hashCode() {
        // Depends only on name, so it stays consistent with equals. The XOR constant changes the
        // value but not that rule.
        return 0xF4243 ^ this.name.hashCode();
    }

    @Override
    public final String toString() {
        return "Encoding{name=\"" + this.name + "\"}";
    }
}
