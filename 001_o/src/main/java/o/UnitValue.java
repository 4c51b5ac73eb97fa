/*
 * Stateless singleton whose one instance prints as "kotlin.Unit".
 */
package o;

@ClassMetadata
public final class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();

    private UnitValue() {
    }

    @Override
    public final String toString() {
        return "kotlin.Unit";
    }
}
