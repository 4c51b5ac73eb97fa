/*
 * A list row that shows a title, subtitle and caption in three text views. It reports the
 * LIST_ITEM view type, so the list hands it only recycled views of its own layout.
 */
package app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public final class TextRow implements ListRow {
    private final String caption;
    private final String subtitle;
    private final String title;

    public TextRow(String title2, String subtitle2, String caption2) {
        this.title = title2;
        this.subtitle = subtitle2;
        this.caption = caption2;
    }

    @Override // app.ListRow
    public final int getViewType() {
        return RowAdapter.ItemType.LIST_ITEM.ordinal();
    }

    @Override // app.ListRow
    public final View createView(LayoutInflater layoutInflater, View view) {
        // A recycled view is reused as is and only its three texts are overwritten; otherwise the
        // row layout is inflated with no parent.
        if (view == null) {
            view = layoutInflater.inflate(2131427434, (ViewGroup) null);
        }
        // The three text views are looked up on every call rather than cached.
        TextView textView = (TextView) view.findViewById(2131230917);
        TextView textView2 = (TextView) view.findViewById(2131231124);
        TextView textView3 = (TextView) view.findViewById(2131231222);
        textView.setText(this.title);
        textView2.setText(this.subtitle);
        textView3.setText(this.caption);
        return view;
    }
}
