package eu.ixlabex.mdmagentoem.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import core.ScreenSharingService;
import eu.ixlabex.mdmagentoem.R;
import o.FirewallRuleApprovalFragment;
import o.LicenseHelper;
import o.PermissionMessagesFragment;
import o.ScreenShareFragment;
import o.ScreenShareResultFragment;

/**
 * A remote-support request to share the screen (extras "askControl", "askDraw", "createdAt"). It
 * walks the consent screens: the system's capture consent (ScreenShareFragment, request code 1),
 * the control licence (ScreenShareResultFragment, when control is asked and the device has a
 * licence; the licence's answer sets "canControl" and calls {@link #finishRequest}), the list of
 * what was granted (PermissionMessagesFragment) and allow or deny (FirewallRuleApprovalFragment).
 * Allowing starts ScreenSharingService; denying, at the capture or the last screen, ends the request.
 */
public class ScreenSharingActivity extends FragmentActivity {
    /** What was asked and, as the steps go, what was granted ("canCapture", "canControl"). */
    public Bundle extras;
    /** The system's consent to capture the screen (the media projection's result data). */
    public static Intent projectionConsent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_sharing_ss13);
        extras = getIntent().getExtras() == null ? new Bundle() : new Bundle(getIntent().getExtras());
        if (savedInstanceState != null && savedInstanceState.getBundle("screenSharingExtras") != null) {
            extras = savedInstanceState.getBundle("screenSharingExtras");
        }
        if (savedInstanceState == null) {
            show(new ScreenShareFragment(), null);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBundle("screenSharingExtras", extras);
    }

    private void show(Fragment fragment, Bundle arguments) {
        fragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.screen_sharing_container, fragment).commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != 1) {
            return;
        }
        if (resultCode != RESULT_OK) {
            deny();
            return;
        }
        projectionConsent = data;
        extras.putBoolean("canCapture", true);
        // ScreenShareResultFragment waits for the licence's answer only where there is a licence.
        if (extras.getBoolean("askControl", false)
                && (LicenseHelper.hasLicenseSupport() || LicenseHelper.hasAlternateLicenseSupport())) {
            show(new ScreenShareResultFragment(), null);
        } else {
            finishRequest();
        }
    }

    /** The licence step is over (granted, refused or timed out): the list of what is granted. */
    public void finishRequest() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("askCapture", extras.getBoolean("canCapture", false));
        arguments.putBoolean("askControl", extras.getBoolean("canControl", false));
        arguments.putBoolean("askDraw", canDraw());
        show(new PermissionMessagesFragment(), arguments);
    }

    /** The user accepted the list: the operator's request is allowed or denied. */
    public void onPermissionsAccepted() {
        Bundle arguments = new Bundle();
        arguments.putBoolean("canCapture", extras.getBoolean("canCapture", false));
        arguments.putBoolean("canControl", extras.getBoolean("canControl", false));
        arguments.putBoolean("canDraw", canDraw());
        arguments.putString("createdAt", extras.getString("createdAt"));
        show(new FirewallRuleApprovalFragment(), arguments);
    }

    private boolean canDraw() {
        return extras.getBoolean("askDraw", false) && Settings.canDrawOverlays(this);
    }

    /** Allowed: the sharing service runs in the foreground until its Stop action. */
    public void allow() {
        Intent service = new Intent(this, ScreenSharingService.class);
        service.putExtra("unattended", false);
        ContextCompat.startForegroundService(this, service);
        sendBroadcast(new Intent("eu.ixlabex.mdmagentoem.fragment.supportfragment.startscreensharing"));
        finish();
    }

    /** Denied: nothing is shared and the request ends. */
    public void deny() {
        projectionConsent = null;
        Toast.makeText(this, R.string.remote_screen_sharing_denied, Toast.LENGTH_LONG).show();
        finish();
    }
}
