/*
 * Extends BaseListener with one callback that takes an Update.
 */
package o;

@ClassMetadata
public interface UpdateListener extends BaseListener {
    void onUpdate(Update update);
}
