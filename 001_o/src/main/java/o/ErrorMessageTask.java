/*
 * Shows an error on the enrollment screen and handles its retry. When run on the UI thread, it
 * writes "title: message" into messageView with the title part styled and hides the progress bar
 * if present. It also shows the retry and primary buttons and points the action button at the sync
 * settings screen. showRetry picks whether the action button or the plain message is visible. A
 * retry click resets the views, restarts enrollment and clears the error flag.
 */
package o;

import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.View;

final class ErrorMessageTask implements Runnable, View.OnClickListener
{
    final EnrollActivity activity;
    private String message;
    private boolean showRetry;
    private String title;
    
    ErrorMessageTask(final EnrollActivity activity, final String title, final String message, final boolean showRetry) {
        super();
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.showRetry = showRetry;
    }
    
    @Override
    public final void run() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.title);
        sb.append(": ");
        sb.append(this.message);
        final SpannableString text = new SpannableString(sb.toString());
        // The span covers the title but not the ": " separator. For title "Error" and message
        // "TIMEOUT", the text is "Error: TIMEOUT" with characters 0 to 5 styled.
        text.setSpan(new StyleSpan(1), 0, this.title.length(), 33);
        this.activity.messageView.setText((CharSequence)text);
        final View viewById = EnrollActivity.getHeaderView(this.activity).findViewById(com.android.setupwizardlib.R.id.suw_layout_progress);
        if (viewById != null) {
            viewById.setVisibility(8);
        }
        this.activity.retryButton.setVisibility(0);
        this.activity.retryButton.setText(2131689797);
        this.activity.retryButton.setOnClickListener((View.OnClickListener)this);
        this.activity.primaryButton.setVisibility(0);
        this.activity.actionButton.setOnClickListener((View.OnClickListener)new SyncSettingsClickListener(this));
        // The action button shows the same styled text as the message view, so either one can
        // carry the error.
        this.activity.actionButton.setText((CharSequence)text);
        if (this.showRetry) {
            this.activity.messageView.setVisibility(8);
            this.activity.actionButton.setVisibility(0);
        }
        else {
            this.activity.messageView.setVisibility(0);
            this.activity.actionButton.setVisibility(8);
        }
    }
    
    @Override
    public final void onClick(final View view) {
        this.activity.primaryButton.setVisibility(8);
        this.activity.retryButton.setVisibility(8);
        this.activity.actionButton.setVisibility(8);
        this.activity.messageView.setText((CharSequence)"");
        this.activity.messageView.setVisibility(8);
        this.activity.statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (this.activity.titleView != null) {
            this.activity.titleView.setTextColor(1627389952);
        }
        this.activity.subtitleView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (this.activity.detailView != null) {
            this.activity.detailView.setTextColor(1627389952);
        }
        this.activity.errorView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (this.activity.refreshView != null) {
            this.activity.refreshView.setTextColor(1627389952);
        }
        this.activity.startEnrollment();
        EnrollActivity.clearError(this.activity);
        if (this.activity.timer != null) {
            this.activity.timer.cancel();
        }
    }
}
