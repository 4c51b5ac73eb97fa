package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import o.PrefsHelper;

/** The organisation's support text from the configuration (WhiteLabelPrefs supportText). */
public class SupportTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_text);
        ((TextView) findViewById(R.id.support_text)).setText(PrefsHelper.getString(this, "WhiteLabelPrefs", "supportText"));
    }
}
