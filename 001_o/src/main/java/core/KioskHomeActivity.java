package core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

/**
 * Opened after provisioning when no admin extras came with it: hands on to the launcher route
 * (GatewayActivity), which shows the screen for the current setup state.
 */
public class KioskHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = new Intent(this, GatewayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
