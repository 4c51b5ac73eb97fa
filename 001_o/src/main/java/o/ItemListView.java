package o;

import android.content.Context;

/** The recycling list under the name its item animator (o.PositionItemAnimator) uses. */
public class ItemListView extends RecyclerHost {
    public ItemListView(Context context) {
        super(context);
    }
}
