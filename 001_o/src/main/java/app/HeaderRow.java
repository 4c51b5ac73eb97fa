/*
 * A list row that shows a single title as a section header, reporting the HEADER_ITEM view type so
 * the list hands it only recycled header views.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class HeaderRow implements ListRow {
    private final String title;

    public HeaderRow(String title2) {
        this.title = title2;
    }

    @Override // app.ListRow
    public final int getViewType() {
        return RowAdapter.ItemType.HEADER_ITEM.ordinal();
    }

    @Override // app.ListRow
    public final View createView(LayoutInflater layoutInflater, View view) {
        // Reuses the recycled view when one is given; otherwise inflates the header layout with no
        // parent.
        if (view == null) {
            view = layoutInflater.inflate(2131427435, (ViewGroup) null);
        }
        ((TextView) view.findViewById(2131230940)).setText(this.title);
        return view;
    }
}
