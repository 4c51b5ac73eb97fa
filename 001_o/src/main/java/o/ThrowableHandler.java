/*
 * Linked list node that also works as a function taking a Throwable.
 */
package o;

@ClassMetadata
public abstract class ThrowableHandler extends LinkedListNode implements SingleArgFunction<Throwable, UnitValue> {
   public abstract void handle(Throwable cause);
}
