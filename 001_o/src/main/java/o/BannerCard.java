package o;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A card with an icon, a title and a subtitle, shown over the support screen's tiles. */
public class BannerCard extends LinearLayout {
    private final ImageView icon;
    private final TextView title;
    private final TextView subTitle;

    public BannerCard(Context context, int styleResId) {
        super(new ContextThemeWrapper(context, styleResId), null, 0, styleResId);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        icon = new ImageView(getContext());
        addView(icon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        texts.setPaddingRelative(24, 0, 0, 0);
        title = new TextView(getContext());
        title.setTextSize(16);
        subTitle = new TextView(getContext());
        texts.addView(title);
        texts.addView(subTitle);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTitleText(String text) {
        title.setText(text);
    }

    public void setSubTitleText(String text) {
        subTitle.setText(text);
    }

    public void setIconId(int drawableResId) {
        icon.setImageResource(drawableResId);
    }
}
