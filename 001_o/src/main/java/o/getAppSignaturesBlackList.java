package o;

import java.io.Serializable;
import java.util.Objects;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

/** A supplier that always gives the one value it was made with (Suppliers.ofInstance). */
final class getAppSignaturesBlackList<T> implements getAppSignaturesAllWhiteLists<T>, Serializable {
    private static final long serialVersionUID = 0;
    @NullableDecl
    private final T instance;

    getAppSignaturesBlackList(@NullableDecl T instance) {
        this.instance = instance;
    }

    @Override
    public T read() {
        return this.instance;
    }

    @Override
    public boolean equals(@NullableDecl Object obj) {
        return obj instanceof getAppSignaturesBlackList && Objects.equals(this.instance, ((getAppSignaturesBlackList<?>) obj).instance);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.instance);
    }

    @Override
    public String toString() {
        return "Suppliers.ofInstance(" + this.instance + ")";
    }
}
