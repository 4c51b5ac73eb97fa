package o;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;

/** One box of the screen-sharing permission list: an icon, a title and a subtitle, in the given style. */
public class BoxView extends LinearLayout {
    private final TextView title;
    private final TextView subTitle;
    private final ImageView icon;

    public BoxView(Context context, int style) {
        super(new ContextThemeWrapper(context, style));
        LayoutInflater.from(getContext()).inflate(R.layout.box_view_ss13, this, true);
        title = findViewById(R.id.box_view_title);
        subTitle = findViewById(R.id.box_view_subtitle);
        icon = findViewById(R.id.box_view_icon);
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubTitleText(String text) {
        subTitle.setText(text);
    }

    public void setIconId(int id) {
        icon.setImageResource(id);
    }
}
