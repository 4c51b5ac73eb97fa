/*
 * Abstract value that carries an Integer code, a ValueKind and a typed payload.
 */
package internal;

public abstract class TypedValue<T> {
   public abstract Integer getCode();

   public abstract ValueKind getKind();

   public abstract T getValue();
}
