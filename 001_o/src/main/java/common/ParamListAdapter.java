package common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import eu.ixlabex.mdmagentoem.R;

/** Shows the rows of the applied-parameters list: group headers and parameters. */
public class ParamListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<ListItem> items;

    public ParamListAdapter(Context context, ArrayList<ListItem> items) {
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ListItem item = items.get(position);
        if (item.isHeader()) {
            if (view == null) {
                view = inflater.inflate(R.layout.param_list_header, parent, false);
            }
            ((TextView) view.findViewById(R.id.param_header_title)).setText(((HeaderItem) item).title);
            return view;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.param_list_row, parent, false);
        }
        ParamItem param = (ParamItem) item;
        ((TextView) view.findViewById(R.id.param_row_title)).setText(param.title);
        TextView description = view.findViewById(R.id.param_row_desc);
        description.setText(param.description);
        // Summary rows carry no description.
        description.setVisibility(param.description == null || param.description.isEmpty() ? View.GONE : View.VISIBLE);
        ((TextView) view.findViewById(R.id.param_row_value)).setText(param.value);
        return view;
    }
}
