/*
 * Shows a screen offering the redeem link saved in "InstallationSharedPreferences" and keeps the
 * display on while it is open. The redeem button opens the link in any app that can view it. It
 * then marks the screen as blocked, sends HomeActivity to the back and closes. If no app can open
 * the link, it shows a toast instead. The info button opens a dialog that cannot be dismissed. Its
 * two buttons go to RedeemIgnoreListener and RedeemConfirmListener, which set their own flag
 * before the same HomeActivity hand-off.
 */
package o;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.R;

public class RedeemActivity extends Activity {
    public static String TAG = "OZTRedeemActivity";
    private Button infoButton;
    private Button redeemButton;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Sets the default handler for the whole process, not just for this activity.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        setContentView(R.layout.layout_redeem);
        // 128 is the window flag that keeps the screen on.
        getWindow().addFlags(128);
        this.infoButton = (Button) findViewById(R.id.infoButton);
        this.redeemButton = (Button) findViewById(R.id.redeemButton);
        // The link is read once here; a later change to the preference is not seen until the
        // activity is created again.
        final String redeemUrl = PrefsHelper.getString(AppContext.get(), "InstallationSharedPreferences", "obtainedRedeemableLink");
        final RedeemActivity activity = this;
        this.redeemButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(redeemUrl));
                // A null result means no installed app can view the link. Then nothing is stored
                // and only the toast appears.
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    PrefsHelper.putBoolean(AppContext.get(), "InstallationSharedPreferences", "blockRedeemableScreen", true);
                    // 268435456 is the new-task flag, so the viewer opens in its own task.
                    intent.addFlags(268435456);
                    String tag = RedeemActivity.TAG;
                    activity.startActivity(intent);
                    Intent intent2 = new Intent(AppContext.get(), HomeActivity.class);
                    intent2.putExtra("moveToBack", true);
                    activity.startActivity(intent2);
                    activity.finish();
                    return;
                }
                String tag = RedeemActivity.TAG;
                // Duration 1 is the long toast.
                Toast.makeText(activity.getApplicationContext(), R.string.error_no_browser_redeem, 1).show();
            }
        });
        this.infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AlertDialog.Builder(activity, android.R.style.Theme_Material_Light_Dialog_Alert).setCancelable(false).setTitle(com.renvivex.sdk.R.string.app_name).setMessage(R.string.redeem_info).setNegativeButton(R.string.redeem_info_ignore, new RedeemIgnoreListener(activity)).setPositiveButton(R.string.redeem_info_ok, new RedeemConfirmListener(activity)).show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
