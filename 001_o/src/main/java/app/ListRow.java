package app;

import android.view.LayoutInflater;
import android.view.View;

/** One row of a {@link RowAdapter} list: its view type and the view that shows it. */
public interface ListRow {

    int getViewType();

    View createView(LayoutInflater layoutInflater, View view);
}
