package o;

@ClassMetadata
public abstract class ThrowableHandler extends LinkedNode implements SingleArgFunction<Throwable, UnitValue> {
   public abstract void handle(Throwable cause);
}
