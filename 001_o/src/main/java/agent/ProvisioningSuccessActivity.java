/*
 * Shows the last screen after provisioning. onCreate saves installation status 1, lays out a
 * setup-wizard screen, sets a message based on whether the launcher is enabled, and opens
 * LinkViewerActivity when the link text is tapped. The navigation bar's back action goes to the
 * main activity, and its next action starts the launcher component if one is found. onResume shows
 * the next button only when the launcher is enabled and has a component. The hardware back key
 * does nothing here.
 */
package agent;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import o.LinkProvider;
import o.NavigationBarView;
import o.PreferencesHelper;

public class ProvisioningSuccessActivity extends Activity implements NavigationBarView.NavigationBarListener
{
    public static String activityName;
    private Button actionButton;
    
    static {
        ProvisioningSuccessActivity.activityName = "ProvisioningSuccessActivity";
    }
    
    /**
     * Left empty so the back key cannot leave this screen, which means leaving only happens
     * through the navigation bar.
     */
    @Override
    public void onBackPressed() {
    }
    
    @Override
    public final void onNavigateBack() {
        // Finishing after starting the main activity keeps this screen off the back stack.
        final Class activityClass = AppGlobals.getMainActivityClass();
        this.startActivity(new Intent(this, activityClass));
        this.finish();
    }
    
    @Override
    public final void onNavigateNext() {
        // If no launcher component is found, nothing happens. onResume hides the button in that
        // case, so it is not normally reachable.
        final ComponentName launcherComponent = LauncherHelper.getLauncherComponent(this);
        if (launcherComponent != null) {
            final Intent intent = new Intent("android.intent.action.MAIN");
            intent.setComponent(launcherComponent);
            this.startActivity(intent);
        }
    }
    
    @Override
    protected void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Set on every create, replacing the default handler for all threads in the process with
        // one tagged with this activity's name.
        Thread.setDefaultUncaughtExceptionHandler(new LoggingExceptionHandler(ProvisioningSuccessActivity.activityName));
        // Written each time the screen is created, so the stored status is 1 once this screen has
        // been shown.
        PreferencesHelper.putInt(this, "InstallationSharedPreferences", "InstallationStatus", 1);
        this.setContentView(2131427437);
        final View viewById = (WizardLayout) this.findViewById(2131231133);
        ((TextView)viewById.findViewById(2131231181)).setTextColor(ColorLoader.loadColor(this, 2131034273));
        final View viewById2 = viewById.findViewById(com.android.setupwizardlib.R.id.suw_layout_navigation_bar);
        NavigationBarView navigationBarView;
        // The navigation bar's listener gets the back and next events that this activity handles.
        if (viewById2 instanceof NavigationBarView) {
            navigationBarView = (NavigationBarView)viewById2;
        }
        else {
            navigationBarView = null;
        }
        navigationBarView.setNavigationBarListener(this);
        final TextView textView = (TextView)this.findViewById(2131231132);
        final AppFlavor agent = AppFlavor.Agent;
        // This text is always replaced by one of the two branches below, so only the
        // launcher-dependent message is shown.
        textView.setText(String.format(this.getString(2131689830), agent.displayName));
        if (LauncherHelper.isLauncherEnabled(this)) {
            final AppFlavor agent2 = AppFlavor.Agent;
            textView.setText(String.format(this.getString(2131689575), agent2.displayName));
        }
        else {
            textView.setText(2131689726);
        }
        final ProvisioningSuccessActivity activity = this;
        ((TextView)this.findViewById(2131231065)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                final Intent intent = new Intent(activity, LinkViewerActivity.class);
                intent.putExtra("linkToOpen", LinkProvider.getLinkToOpen());
                activity.startActivity(intent);
            }
        });
        final Intent intent = this.getIntent();
        if (intent.hasExtra("fromProvisioningWithLove")) {
            intent.getBooleanExtra("fromProvisioningWithLove", false);
        }
        // The next button is kept here so onResume can relabel or hide it.
        this.actionButton = navigationBarView.nextButton;
    }
    
    @Override
    protected void onPause() {
        super.onPause();
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Launcher state is checked again on each resume instead of once in onCreate, so the
        // button's visibility follows the current state.
        if (LauncherHelper.isLauncherEnabled(this)) {
            if (LauncherHelper.getLauncherComponent(this) != null) {
                this.actionButton.setText(2131689827);
                this.actionButton.setVisibility(View.VISIBLE);
            }
            else {
                // 8 is View.GONE, so the hidden button also takes no layout space.
                this.actionButton.setVisibility(8);
            }
        }
        else {
            this.actionButton.setVisibility(8);
        }
    }
    
    @Override
    protected void onStart() {
        super.onStart();
    }
    
    @Override
    public void onStop() {
        super.onStop();
    }
}
