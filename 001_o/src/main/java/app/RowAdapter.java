/*
 * An ArrayAdapter over ListRow items that lets each row report its view type and build its own
 * view with one shared inflater.
 */
package app;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import java.util.List;

public final class RowAdapter extends ArrayAdapter<ListRow> {

  private LayoutInflater inflater;

  public enum ItemType {
    LIST_ITEM, HEADER_ITEM
  }

  public RowAdapter(Context context, List<ListRow> items) {
    // Resource 0 is passed because getView never asks the base class to inflate a layout.
    super(context, 0, items);
    inflater = LayoutInflater.from(context);
  }

  public int getViewTypeCount() {
    // Two view types; each row returns an ItemType ordinal, so types stay in 0..1 as the list
    // requires.
    return ItemType.values().length;
  }

  public int getItemViewType(int position) {
    return getItem(position).getViewType();
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    return getItem(position).createView(inflater, convertView);
  }
}
