/*
 * Setup screen that starts device provisioning or, once the device is provisioned, leads on to the
 * requirements screen or offers a device reset. onCreate and onResume set isSetupComplete from
 * PolicyUtils.isProvisioned, which decides what the navigation bar's back and next callbacks do.
 * onNavigateNext first requires a configured network, otherwise showing a dialog of Wi-Fi and
 * Ethernet settings shortcuts chosen by what the package manager resolves. With a network but no
 * provisioning it starts the platform's managed device or managed profile flow for a result, which
 * onActivityResult records. Back key presses are swallowed.
 */
package o;

import android.accounts.Account;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public class WelcomeActivity
  extends Activity
  implements NavigationBarView.OnNavigationBarListener
{
  /**
   * Also sent as the caller extra of the wipe broadcast and stored as the LastActivity preference
   * in onPause.
   */
  public static final String ACTIVITY_NAME = "WelcomeActivity";
  private TextView descriptionView;
  private HeaderLayout headerView;
  /**
   * Mirrors PolicyUtils.isProvisioned as of the last onCreate or onResume; onNavigateBack uses it
   * to choose between the reset dialog and the launch component.
   */
  private boolean isSetupComplete = false;
  private Button primaryButton;
  private Button secondaryButton;
  
  /**
   * Only the positive button acts, sending an explicit broadcast to WipeDeviceReceiver with the
   * wipe command and this activity's name as caller; the negative button just dismisses.
   */
  private void showResetDeviceDialog()
  {
    new AlertDialog.Builder(this).setTitle(2131689890).setMessage(2131689889).setPositiveButton(17039370, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface paramDialogInterface, int paramInt)
      {
        Intent localIntent = new Intent(AppContext.get(), WipeDeviceReceiver.class);
        localIntent.putExtra("COMMAND", "wipeDeviceCommand");
        localIntent.putExtra("caller", WelcomeActivity.ACTIVITY_NAME);
        AppContext.get().sendBroadcast(localIntent);
      }
    }).setNegativeButton(17039360, null).show();
  }
  
  /**
   * Request codes 1 and 2 are those onNavigateNext uses for the managed profile and managed device
   * flows. Result -1 (RESULT_OK) moves the LastActivity preference on, passes the result up and
   * hides both navigation buttons so neither can be pressed again; any other result shows a toast
   * and leaves the screen unchanged, and other request codes are ignored.
   */
  @Override
  public void onActivityResult(int paramInt1, int paramInt2, Intent paramIntent)
  {
    if ((paramInt1 == 1) || (paramInt1 == 2))
    {
      if (paramInt2 == -1)
      {
        PrefsHelper.putString(this, "IxlabexAgentPrefs", "LastActivity", ProvisionedActivity.ACTIVITY_NAME);
        setResult(-1);
        // Only the profile path marks provisioning here and switches the texts; for code 2
        // onNavigateNext already called finishAffinity after launching.
        if (paramInt1 == 1)
        {
          IxlabexAgentDeviceAdminReceiver.markProvisioned(this);
          this.headerView.setHeaderText(2131689721);
          this.headerView.showContent();
          this.descriptionView.setText(2131689571);
        }
        this.secondaryButton.setVisibility(8);
        this.primaryButton.setVisibility(8);
        return;
      }
      Toast.makeText(this, 2131689730, 0).show();
    }
  }
  
  /**
   * Empty so the back key never closes this screen.
   */
  @Override
  public void onBackPressed() {}
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    // Installed first so crashes in the rest of onCreate, and later ones on threads without their
    // own handler, go to CrashReporter.
    Thread.setDefaultUncaughtExceptionHandler(new CrashReporter(ACTIVITY_NAME));
    PrefsHelper.putBoolean(this, "IxlabexAgentPrefs", "arrivingFromWelcome", true);
    setContentView(2131427372);
    this.headerView = ((HeaderLayout)findViewById(2131231133));
    TextView localTextView1 = (TextView)this.headerView.findViewById(2131231181);
    localTextView1.setTextColor(ColorHelper.getColor(this, 2131034273));
    HeaderLayout localHeaderLayout = this.headerView;
    // Header and description are format strings taking the agent name from AgentInfo.Agent as
    // their one argument.
    String str1 = getString(2131689826);
    Object[] arrayOfObject1 = new Object[1];
    AgentInfo localAgentInfo1 = AgentInfo.Agent;
    arrayOfObject1[0] = localAgentInfo1.agentName;
    String str2 = String.format(str1, arrayOfObject1);
    localHeaderLayout.setHeaderText(str2);
    // The setup-wizard navigation bar supplies both buttons and delivers onNavigateBack and
    // onNavigateNext to this activity.
    View localView = this.headerView.findViewById(com.android.setupwizardlib.R.id.suw_layout_navigation_bar);
    NavigationBarView localNavigationBarView;
    if ((localView instanceof NavigationBarView)) {
      localNavigationBarView = (NavigationBarView)localView;
    } else {
      localNavigationBarView = null;
    }
    localNavigationBarView.setNavigationBarListener(this);
    this.primaryButton = localNavigationBarView.primaryButton;
    this.secondaryButton = localNavigationBarView.secondaryButton;
    TextView localTextView2 = (TextView)findViewById(2131231132);
    this.descriptionView = localTextView2;
    TextView localTextView3 = this.descriptionView;
    String str3 = getString(2131689830);
    Object[] arrayOfObject2 = new Object[1];
    AgentInfo localAgentInfo2 = AgentInfo.Agent;
    arrayOfObject2[0] = localAgentInfo2.agentName;
    String str4 = String.format(str3, arrayOfObject2);
    localTextView3.setText(str4);
    if (PolicyUtils.isProvisioned(this))
    {
      this.primaryButton.setText(2131689888);
      this.isSetupComplete = true;
    }
    else
    {
      this.primaryButton.setVisibility(8);
      this.isSetupComplete = false;
    }
    this.secondaryButton.setText(2131689828);
    TextView localTextView4 = (TextView)findViewById(2131231256);
    final WelcomeActivity localWelcomeActivity = this;
    localTextView4.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        Intent localIntent = new Intent(localWelcomeActivity, LinkActivity.class);
        localIntent.putExtra("linkToOpen", LinkProvider.getLinkToOpen());
        localWelcomeActivity.startActivity(localIntent);
      }
    });
    // Starts hidden; onResume reveals it once the device is provisioned or this app is profile
    // owner, and a tap opens LinkActivity with LinkProvider's link.
    localTextView4.setVisibility(8);
    // The moveToBack extra sends the whole task to the background right after creation; any
    // exception here is ignored so creation still completes.
    try
    {
      if ((getIntent().hasExtra("moveToBack")) && (getIntent().getBooleanExtra("moveToBack", false))) {
        moveTaskToBack(true);
      }
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void onPause()
  {
    PrefsHelper.putString(this, "IxlabexAgentPrefs", "LastActivity", ACTIVITY_NAME);
    super.onPause();
  }
  
  @Override
  public void onResume()
  {
    super.onResume();
    TextView localTextView = (TextView)findViewById(2131231256);
    // Profile-owner status alone shows the link, even before PolicyUtils reports provisioning.
    if ((PolicyUtils.isProvisioned(this)) || (((DevicePolicyManager)getSystemService("device_policy")).isProfileOwnerApp(getPackageName()))) {
      localTextView.setVisibility(0);
    }
    // Unlike onCreate this also makes the primary button visible, since onCreate or
    // onActivityResult may have hidden it.
    if (PolicyUtils.isProvisioned(this))
    {
      this.primaryButton.setText(2131689888);
      this.primaryButton.setVisibility(0);
      this.isSetupComplete = true;
    }
    else
    {
      this.primaryButton.setVisibility(8);
      this.isSetupComplete = false;
    }
    this.secondaryButton.setText(2131689828);
  }
  
  @Override
  public void onStart()
  {
    super.onStart();
  }
  
  @Override
  protected void onStop()
  {
    super.onStop();
  }
  
  @Override
  public boolean onKeyLongPress(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is the back key; returning true marks its long press handled so it does nothing.
    if (paramInt == 4) {
      return true;
    }
    return super.onKeyLongPress(paramInt, paramKeyEvent);
  }
  
  /**
   * If setup is not complete, opens the main action of PolicyUtils.getLaunchComponent's component,
   * doing nothing when that is null.
   */
  @Override
  public final void onNavigateBack()
  {
    if (this.isSetupComplete)
    {
      showResetDeviceDialog();
      return;
    }
    ComponentName localComponentName = PolicyUtils.getLaunchComponent(this);
    if (localComponentName != null)
    {
      Intent localIntent = new Intent("android.intent.action.MAIN");
      localIntent.setComponent(localComponentName);
      startActivity(localIntent);
    }
  }
  
  /**
   * Three stages in order: without a configured network only the network dialog appears; with a
   * network but no provisioning the provisioning flow starts; once provisioned it moves on to
   * RequirementsActivity.
   */
  @Override
  public final void onNavigateNext()
  {
    if (!PolicyUtils.isNetworkConfigured(this))
    {
      PackageManager localPackageManager = getPackageManager();
      // bool1 becomes true when some activity handles the Wi-Fi picker action.
      Intent localIntent1 = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
      localIntent1.addFlags(268435456);
      boolean bool1 = false;
      if (localIntent1.resolveActivity(localPackageManager) != null) {
        bool1 = true;
      }
      Intent localIntent2 = new Intent();
      localIntent2.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$EthernetSettingsActivity"));
      localIntent2.addFlags(268435456);
      int k = 0;
      ComponentName localComponentName1 = localIntent2.resolveActivity(localPackageManager);
      // k is 1 only when the explicit Ethernet settings component resolves and is exported, since
      // a non-exported activity of another app cannot be started from here.
      if (localComponentName1 != null)
      {
        ActivityInfo localActivityInfo1 = localIntent2.resolveActivityInfo(localPackageManager, localIntent2.getFlags());
        if ((localActivityInfo1 != null) && (localActivityInfo1.exported))
        {
          String str1 = localComponentName1.getPackageName();
          String str2 = localComponentName1.getClassName();
          k = 1;
        }
      }
      // m: 1 = ethernet settings component, 2 = ethernet settings action, 0 = none
      int m = 0;
      // The generic Ethernet action is tried only when the explicit component is unusable; for
      // example, component not exported but action resolvable gives k = 0 and m = 2, so the
      // Ethernet button opens ETHERNET_SETTINGS.
      if (k != 1)
      {
        Intent localIntent3 = new Intent("android.settings.ETHERNET_SETTINGS");
        localIntent3.addFlags(268435456);
        if (localIntent3.resolveActivity(localPackageManager) != null) {
          m = 2;
        }
      }
      else
      {
        m = 1;
      }
      try
      {
        final WelcomeActivity localWelcomeActivity1 = this;
        final Dialog localDialog = new Dialog(localWelcomeActivity1);
        localDialog.requestWindowFeature(1);
        localDialog.setContentView(2131427392);
        localDialog.getWindow().setBackgroundDrawable(localWelcomeActivity1.getResources().getDrawable(2131165296));
        TextView localTextView1 = (TextView)localDialog.findViewById(2131230843);
        TextView localTextView2 = (TextView)localDialog.findViewById(2131230840);
        TextView localTextView3 = (TextView)localDialog.findViewById(2131230844);
        // Four layouts: with neither Wi-Fi nor Ethernet only the third view shows, opening the
        // launch component; with both, Wi-Fi and Ethernet; otherwise just the available one. Every
        // button dismisses the dialog after starting its screen.
        if ((bool1 == false) && (m == 0))
        {
          localTextView1.setVisibility(8);
          localTextView2.setVisibility(8);
          localTextView3.setVisibility(0);
          localTextView3.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View paramAnonymousView)
            {
              ComponentName localComponentName = PolicyUtils.getLaunchComponent(localWelcomeActivity1);
              if (localComponentName != null)
              {
                Intent localIntent = new Intent("android.intent.action.MAIN");
                localIntent.setComponent(localComponentName);
                localIntent.addFlags(268435456);
                localWelcomeActivity1.startActivity(localIntent);
              }
              localDialog.dismiss();
            }
          });
        }
        else if ((bool1 != false) && ((m == 1) || (m == 2)))
        {
          localTextView1.setVisibility(0);
          localTextView2.setVisibility(0);
          localTextView3.setVisibility(8);
          localTextView1.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View paramAnonymousView)
            {
              Intent localIntent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
              localIntent.addFlags(268435456);
              localWelcomeActivity1.startActivity(localIntent);
              localDialog.dismiss();
            }
          });
          if (m == 1)
          {
            localTextView2.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                Intent localIntent = new Intent();
                localIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$EthernetSettingsActivity"));
                localIntent.addFlags(268435456);
                localWelcomeActivity1.startActivity(localIntent);
                localDialog.dismiss();
              }
            });
          }
          else
          {
            localTextView2.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                Intent localIntent = new Intent("android.settings.ETHERNET_SETTINGS");
                localIntent.addFlags(268435456);
                localWelcomeActivity1.startActivity(localIntent);
                localDialog.dismiss();
              }
            });
          }
        }
        else if (bool1 != false)
        {
          localTextView1.setVisibility(0);
          localTextView2.setVisibility(8);
          localTextView3.setVisibility(8);
          localTextView1.setOnClickListener(new View.OnClickListener()
          {
            @Override
            public void onClick(View paramAnonymousView)
            {
              Intent localIntent = new Intent("android.net.wifi.PICK_WIFI_NETWORK");
              localIntent.addFlags(268435456);
              localWelcomeActivity1.startActivity(localIntent);
              localDialog.dismiss();
            }
          });
        }
        else
        {
          localTextView1.setVisibility(8);
          localTextView2.setVisibility(0);
          localTextView3.setVisibility(8);
          if (m == 1)
          {
            localTextView2.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                Intent localIntent = new Intent();
                localIntent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$EthernetSettingsActivity"));
                localIntent.addFlags(268435456);
                localWelcomeActivity1.startActivity(localIntent);
                localDialog.dismiss();
              }
            });
          }
          else
          {
            localTextView2.setOnClickListener(new View.OnClickListener()
            {
              @Override
              public void onClick(View paramAnonymousView)
              {
                Intent localIntent = new Intent("android.settings.ETHERNET_SETTINGS");
                localIntent.addFlags(268435456);
                localWelcomeActivity1.startActivity(localIntent);
                localDialog.dismiss();
              }
            });
          }
        }
        localDialog.create();
        localDialog.show();
        return;
      }
      catch (Exception localException1)
      {
        // A failure while building or showing the dialog is only printed, leaving the user on this
        // screen.
        localException1.printStackTrace();
        return;
      }
    }
    if (!PolicyUtils.isProvisioned(this))
    {
      getSystemService("device_policy");
      Intent localIntent1 = new Intent();
      int i;
      String str3 = "android.app.action.PROVISION_MANAGED_DEVICE";
      // When this check passes the managed device action is used with request code 2; otherwise
      // the managed profile action with code 1, which onActivityResult branches on.
      if (androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(this, "android.app.action.PROVISION_MANAGED_DEVICE"))
      {
        localIntent1.putExtra("android.app.extra.PROVISIONING_LEAVE_ALL_SYSTEM_APPS_ENABLED", true);
        i = 2;
      }
      else
      {
        str3 = "android.app.action.PROVISION_MANAGED_PROFILE";
        i = 1;
      }
      localIntent1.setAction(str3);
      // From API 23 the admin is named by its component; older releases get only the package name.
      if (Build.VERSION.SDK_INT >= 23)
      {
        ComponentName localComponentName2 = IxlabexAgentDeviceAdminReceiver.getComponentName(this);
        localIntent1.putExtra("android.app.extra.PROVISIONING_DEVICE_ADMIN_COMPONENT_NAME", localComponentName2);
      }
      else
      {
        localIntent1.putExtra("android.app.extra.PROVISIONING_DEVICE_ADMIN_PACKAGE_NAME", getPackageName());
      }
      localIntent1.putExtra("android.app.extra.PROVISIONING_LEAVE_ALL_SYSTEM_APPS_ENABLED", true);
      if (getIntent().hasExtra("account"))
      {
        Account localAccount = (Account)getIntent().getParcelableExtra("account");
        // On API 22 or higher the account is passed whenever the extra was present, even if null;
        // below 22 only a non-null account is.
        if ((localAccount != null) || (Build.VERSION.SDK_INT >= 22)) {
          localIntent1.putExtra("android.app.extra.PROVISIONING_ACCOUNT_TO_MIGRATE", localAccount);
        }
      }
      if (getIntent().hasExtra("is_setup_wizard")) {
        localIntent1.putExtra("is_setup_wizard", getIntent().getBooleanExtra("is_setup_wizard", false));
      }
      // With no activity to resolve the intent a toast is shown and nothing starts, avoiding the
      // exception startActivityForResult would throw.
      if (localIntent1.resolveActivity(getPackageManager()) == null)
      {
        Toast.makeText(this, 2131689731, 1).show();
        return;
      }
      startActivityForResult(localIntent1, i);
      // The device flow finishes every activity of this task's affinity right after launching; the
      // profile flow keeps this screen to receive its result.
      if (i == 2)
      {
        finishAffinity();
        return;
      }
    }
    else
    {
      // Already provisioned: hands over to RequirementsActivity and closes this screen so back
      // does not return to it.
      startActivity(new Intent(this, core.RequirementsActivity.class));
      finish();
    }
  }
}
