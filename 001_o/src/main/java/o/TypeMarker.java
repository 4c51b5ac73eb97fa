package o;

/** Marks the type of the items it names (see {@link EntryMarker}). */
interface TypeMarker<T> {
}
