/*
 * An empty FlagsBase subclass carrying the ClassMetadata annotation.
 */
package o;

@ClassMetadata
class MetaState extends FlagsBase {
    public MetaState() {
    }
}
