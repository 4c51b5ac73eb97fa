/*
 * Empty class that carries only the ClassMetadata annotation, with no state or behavior.
 */
package o;

@ClassMetadata
class PlaceholderType {
    public PlaceholderType() {
    }
}
