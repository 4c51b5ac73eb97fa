package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

/**
 * A plain notice screen the device admin receiver shows: a title, a message and a button. The
 * button goes on to the launcher (GatewayActivity), which routes to the screen for the current
 * setup state, unless the screen only closes.
 */
abstract class SetupNoticeActivity extends Activity {

    protected abstract int titleRes();

    protected abstract int messageRes();

    /** True when the button goes on to the launcher; false when it only closes this screen. */
    protected boolean continueToLauncher() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView title = new TextView(this);
        title.setText(titleRes());
        title.setTextSize(22);
        layout.addView(title);

        TextView message = new TextView(this);
        message.setText(messageRes());
        message.setPadding(0, padding, 0, padding);
        layout.addView(message);

        Button button = new Button(this);
        button.setText(continueToLauncher() ? R.string.admin_continue : android.R.string.ok);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (continueToLauncher()) {
                    Intent intent = new Intent(SetupNoticeActivity.this, GatewayActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
                finish();
            }
        });
        layout.addView(button);

        setContentView(layout);
    }
}
