// Stands in for the setup-wizard library's SetupWizardLayout (not served by a registry), under the
// name the welcome screen uses: a vertical layout whose XML holds the header title (suw_layout_title),
// an optional progress view (suw_layout_progress), the content and the navigation bar.
package o;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class HeaderLayout extends LinearLayout {

    public HeaderLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public HeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setHeaderText(int resId) {
        setHeaderText(getContext().getText(resId));
    }

    public void setHeaderText(CharSequence text) {
        TextView title = findViewById(eu.ixlabex.mdmagentoem.R.id.suw_layout_title);
        if (title != null) {
            title.setText(text);
        }
    }

    /** Hides the progress view. */
    public void showContent() {
        setProgressVisibility(View.GONE);
    }

    /** Shows the progress view. */
    public void showProgress() {
        setProgressVisibility(View.VISIBLE);
    }

    private void setProgressVisibility(int visibility) {
        View progress = findViewById(eu.ixlabex.mdmagentoem.R.id.suw_layout_progress);
        if (progress != null) {
            progress.setVisibility(visibility);
        }
    }
}
