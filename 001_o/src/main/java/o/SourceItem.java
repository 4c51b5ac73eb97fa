package o;

/** The item a {@link NodeSource} hands out. */
interface SourceItem {
}
