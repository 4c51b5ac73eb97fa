package o;

@LibraryApi
public abstract class ThrowableHandler extends LinkedNode implements SingleArgFunction<Throwable, UnitValue> {
   public abstract void handle(Throwable cause);
}
