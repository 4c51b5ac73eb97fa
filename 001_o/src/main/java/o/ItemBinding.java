/*
 * Binds EventModel.Params.Item through TypeBinding and declares no members of its own.
 */
package o;

final class ItemBinding implements TypeBinding<EventModel.Params.Item> {
}
