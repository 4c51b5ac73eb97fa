package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;

/**
 * Root of the setup screens: a header title (suw_layout_title), a progress bar shown while a step
 * runs (suw_layout_progress), the content and the navigation bar.
 */
public class SetupLayout extends LinearLayout {

    public SetupLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public SetupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderText(CharSequence text) {
        TextView title = (TextView) findViewById(R.id.suw_layout_title);
        if (title != null) title.setText(text);
    }

    public void setHeaderText(int resId) {
        setHeaderText(getContext().getText(resId));
    }

    public void showProgress() {
        View progress = findViewById(R.id.suw_layout_progress);
        if (progress != null) progress.setVisibility(View.VISIBLE);
    }

    public void showProgressBar() {
        showProgress();
    }
}
