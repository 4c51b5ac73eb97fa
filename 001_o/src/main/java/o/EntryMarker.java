/*
 * Empty class whose only content is its type argument, DataModel.Group.Item.
 */
package o;

final class EntryMarker implements TypeMarker<DataModel.Group.Item> {
}
