package internal;

@ApiMarker
public interface ValueFactory<T> {
   T create();
}
