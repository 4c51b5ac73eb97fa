package o;

import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * The list of a popup menu (appcompat's menu adapter): one row per visible item of its menu, each
 * showing the item's title.
 */
public class MenuListAdapter extends BaseAdapter {
    /** The menu whose items the list shows. */
    final ItemMenu write;
    private final LayoutInflater inflater;
    private final int itemLayoutRes;

    /** itemLayoutRes is a row layout with a text view android.R.id.text1, such as the platform's simple list item. */
    public MenuListAdapter(ItemMenu menu, LayoutInflater inflater, int itemLayoutRes) {
        this.write = menu;
        this.inflater = inflater;
        this.itemLayoutRes = itemLayoutRes;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (int i = 0; i < write.size(); i++) {
            if (write.getItem(i).isVisible()) {
                count++;
            }
        }
        return count;
    }

    /** The position-th visible item. */
    @Override
    public MenuItem getItem(int position) {
        int visible = 0;
        for (int i = 0; i < write.size(); i++) {
            MenuItem item = write.getItem(i);
            if (item.isVisible() && visible++ == position) {
                return item;
            }
        }
        throw new IndexOutOfBoundsException("No visible menu item at " + position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemLayoutRes, parent, false);
        MenuItem item = getItem(position);
        TextView title = view.findViewById(android.R.id.text1);
        title.setText(item.getTitle());
        view.setEnabled(item.isEnabled());
        return view;
    }
}
