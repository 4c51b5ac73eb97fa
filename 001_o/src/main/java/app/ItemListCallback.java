/*
 * Stores a loaded list as the owner's itemList. A null or empty list is ignored, so an earlier
 * non-empty list is kept.
 */
package app;

import java.util.ArrayList;

final class ItemListCallback implements ListCallback {
    private BrowserActivity owner;

    ItemListCallback(BrowserActivity owner_) {
        owner = owner_;
    }

    @Override
    public final void onListLoaded(ArrayList<String> images) {
        if (images != null && !images.isEmpty()) {
            owner.itemList = images;
        }
    }
}
