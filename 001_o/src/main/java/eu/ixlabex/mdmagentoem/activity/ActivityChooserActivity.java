/*
 * Kiosk launcher activity driven by device policy. On each resume it reloads the configured lock
 * sites from preferences, lists them with the agent's own package, and either enters lock task
 * mode or dismantles it. With at least one site, applyLockTask sets user restrictions, the lock
 * task allowlist, features and a persistent HOME mapping to this activity, then openWebLock starts
 * the first site. With none, clearLockRestrictions undoes those settings, lock task stops, this
 * component is disabled and MainActivity starts. Taps in the list go back to openWebLock, and
 * firstRun plus several one-shot preference flags decide whether a resume repeats setup.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.UserManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.util.ArrayList;
import java.util.List;

import common.AgentContext;
import common.HomeAppHelper;
import internal.MainActivity;
import common.PolicyHelper;
import common.PrefsHelper;
import app.WebViewActivity;
import common.WebLockState;

import org.json.JSONArray;

public class ActivityChooserActivity extends Activity {

    private ComponentName adminComponent;
    private DevicePolicyManager devicePolicyManager;
    /**
     * Backing list for the adapter, refilled in place by onResume so the adapter keeps the same
     * reference.
     */
    private ArrayList<String> webLockSites;
    private LockListAdapter adapter;
    /**
     * First configured site, or empty when none is set; it stays null until onResume assigns it.
     */
    private String webLockAddress;
    private PackageManager packageManager;
    /**
     * True means DISALLOW_ADJUST_VOLUME is added in applyLockTask. It is set to the inverse of the
     * kioskModeVolumeEnabled preference.
     */
    private boolean kioskVolumeEnabled = true;
    /**
     * Stays true until a resume runs applyLockTask, which forces full setup on the first resume
     * even if lock task is already active.
     */
    private boolean firstRun = true;

    @Override
    protected void onCreate(Bundle b) {
        // Passes a non-null bundle upward even when there is no saved state.
        super.onCreate(b != null ? b : new Bundle());
        firstRun = true;
        setContentView(R.layout.lock_locklist);
        adminComponent = IxlabexAgentDeviceAdminReceiver.getComponentName(AgentContext.get());
        devicePolicyManager = (DevicePolicyManager)getSystemService(DEVICE_POLICY_SERVICE);
        packageManager = getPackageManager();
        webLockSites = new ArrayList<>();

        // Clear the default if our package is set as open
        String defaultPackage = HomeAppHelper.getDefaultHomePackage(AgentContext.get());
        // If this package is currently the default home, its persistent preferred activities are
        // cleared so the HOME mapping starts fresh. applyLockTask adds it back when sites exist.
        if((defaultPackage != null) && (defaultPackage.equalsIgnoreCase(getPackageName()))) {
            devicePolicyManager.clearPackagePersistentPreferredActivities(adminComponent, defaultPackage);
        }

        try {
            getIntent();
        } catch(Exception e) { e.printStackTrace(); }

        adapter = new LockListAdapter(AgentContext.get(),webLockSites);

        ListView lv = (ListView)findViewById(R.id.lockListView);
        lv.setAdapter(adapter);
        // Taps are forwarded to the adapter, and any exception they raise is discarded so a failed
        // launch does not crash the list.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
                try {adapter.onItemClick(arg0,view,arg2,arg3);} catch (Exception ignored) {};
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        devicePolicyManager.isLockTaskPermitted(getPackageName());
        isInLockTask();
    }

    private boolean isInLockTask()
    {
        ActivityManager mActivityManager = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
        boolean bResult = false;
        // Below API 23 only the boolean query exists. From 23 on, any state other than NONE,
        // pinned included, counts as locked.
        if(Build.VERSION.SDK_INT<23) {
            if(!mActivityManager.isInLockTaskMode())
                bResult=false;
            else
                bResult=true;
        } else {
            if(mActivityManager.getLockTaskModeState()== ActivityManager.LOCK_TASK_MODE_NONE)
                bResult = false;
            else
                bResult = true;
        }
        return  bResult;
    }

    @Override
    protected void onResume() {
        super.onResume();

        String website = null;
        try {
            JSONArray weblocks = PrefsHelper.readJsonArray(AgentContext.get(),"getPayloadPref","webLockSites");
            // The list is cleared before entries are read, and the first entry serves both as the
            // site to open and as webLockAddress.
            webLockSites.clear();
            for(int i = 0; i < weblocks.length(); i++) {
                String site = weblocks.getString(i);
                if(i == 0) {
                    website = site;
                }
                webLockSites.add(site);
            }
            if(weblocks.length() > 0) {
                webLockAddress = weblocks.getString(0);
            }
            else {
                webLockAddress = "";
            }

            // Adds the agent's own package as a list row unless the first site already contains
            // its name. For sites [A], the list becomes [A, own package], and in applyLockTask
            // that row also puts the package on the allowlist.
            if (!webLockAddress.contains(getPackageName()))
                webLockSites.add(getPackageName());

            adapter.notifyDataSetChanged();
        } catch(Exception e) { e.printStackTrace(); }

        kioskVolumeEnabled = !PrefsHelper.readBoolean(AgentContext.get(),"getPayloadPref","kioskModeVolumeEnabled");

        // One-shot flag: it is read, then reset to false, so only this resume treats it as a
        // relaunch request.
        boolean needsStop = PrefsHelper.readBoolean(this,"IxlabexAgentPrefs","relaunchedWeblock");
        PrefsHelper.writeBoolean(this,"IxlabexAgentPrefs","relaunchedWeblock", false);

        int lockTaskFlags = 0;
        lockTaskFlags = PrefsHelper.readInt(AgentContext.get(),"getPayloadPref","webModeFlags");
        // Whether the configured lock task flags differ from what is currently applied
        boolean flagsChanged = false;
        // From API 28 the configured flags are compared with the features currently set. Any
        // difference refreshes policy and forces setup below.
        if(Build.VERSION.SDK_INT>=28) {
            int lockTaskFeatures = this.devicePolicyManager.getLockTaskFeatures(this.adminComponent);
            if(lockTaskFeatures!=lockTaskFlags){
                flagsChanged = true;
                PolicyHelper.refresh();
            }
        }
        else {
            // On API 24 to 27 there is no features query, so flag bit 1 or bit 32 alone counts as
            // a change. For example, flags 33 always force setup.
            if(Build.VERSION.SDK_INT>23)
            if((((lockTaskFlags & 1) != 0) || ((lockTaskFlags & 32) != 0)))
                flagsChanged = true;
        }
        // Skips all setup when lock task is already active, this is not the first resume, no
        // relaunch was requested, the flags match and a site is configured. The running kiosk is
        // left untouched.
        if(isInLockTask() && !firstRun && !needsStop && !flagsChanged) {
            if(!isInLockTask()) {
                return;
            }
            if(webLockAddress != null && !webLockAddress.isEmpty()) {
                return;
            }
        }

        // Only ActivityNotFoundException and NullPointerException are caught below; anything else
        // thrown here propagates out of onResume.
        try {
            // Another one-shot flag: when set, it is cleared and the activity restarts itself, so
            // the next instance's resume runs with the flag off.
            if (PrefsHelper.readBoolean(this,"IxlabexAgentPrefs","rebootCheck")) {
                PrefsHelper.writeBoolean(this,"IxlabexAgentPrefs","rebootCheck", false);
                finish();
                startActivity(new Intent(this, ActivityChooserActivity.class));
                return;
            }

            // Policy is applied before the site is opened, and firstRun is cleared so later
            // resumes can take the early return.
            if(!webLockAddress.isEmpty()) {
                applyLockTask();
                firstRun = false;
                openWebLock(website);
                if(devicePolicyManager.isLockTaskPermitted(this.getPackageName())) {
                    PolicyHelper.refresh();
                }
                else {
                    PolicyHelper.refresh();
                }
            }
            else
            {
                // No site is configured, so the main address preference is cleared and
                // restrictions and lock task are undone. This component is then disabled, with
                // DONT_KILL_APP keeping the process alive, so it no longer resolves until it is
                // enabled again, and MainActivity takes over.
                Intent intent = new Intent(AgentContext.get(), WebViewActivity.class);
                PrefsHelper.writeString(AgentContext.get(),"getPayloadPref","webLockMainAddress", null);
                startActivity(intent);
                clearLockRestrictions();
                stopLockTask();
                getPackageManager().setComponentEnabledSetting(new ComponentName(getPackageName(), ActivityChooserActivity.class.getName()), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                finish();
                startActivity(new Intent(this, MainActivity.class));
            }

        }
        catch (ActivityNotFoundException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false when this package is not permitted after the allowlist is set, leaving
     * features and the HOME mapping unchanged. The caller ignores the result.
     */
    private boolean applyLockTask() {
        devicePolicyManager.isLockTaskPermitted(getPackageName());
        PolicyHelper.refresh();
        // Media mounting and window creation are restricted only when the agent does not skip user
        // restrictions. The volume rule is applied either way.
        if(!AgentContext.skipUserRestrictions())
            devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
        if(kioskVolumeEnabled) {
            devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        }
        else {
            devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        }
        if(!AgentContext.skipUserRestrictions())
            devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_CREATE_WINDOWS);

        // setLockTaskPackages replaces the whole allowlist, so it is rebuilt from the lock sites,
        // the safe packages, the permitted services and one fixed store package. A missing
        // preference array counts as empty, and an unreadable entry is skipped.
        ArrayList<String> arraylist = new ArrayList<String>();
        for(String site : webLockSites) {
            arraylist.add(site);
        }

        JSONArray safePackages = PrefsHelper.readJsonArray(this, "getPayloadPref", "safePackagesKiosk");
        if(safePackages==null)
            safePackages = new JSONArray();

        JSONArray permittedServices;
        permittedServices = PrefsHelper.readJsonArray(this, "getPayloadPref", "kioskPermittedServices");
        if(permittedServices==null)
            permittedServices = new JSONArray();

        PrefsHelper.readInt(this, "getPayloadPref", "last_logic_version");

        for(int i = 0; i < safePackages.length(); i++) {
            try {
                arraylist.add(safePackages.getString(i));
            } catch (Exception e) {e.printStackTrace();}
        }

        for(int i = 0; i < permittedServices.length(); i++) {
            try {
                arraylist.add(permittedServices.getString(i));
            } catch (Exception e) {e.printStackTrace();}
        }

        arraylist.add("com.android.vending");

        String[] array = new String[arraylist.size()];
        arraylist.toArray(array);

        devicePolicyManager.setLockTaskPackages(adminComponent, array);

        boolean isPermitted = devicePolicyManager.isLockTaskPermitted(getPackageName());
        if(!isPermitted) {
            return false;
        }
        else {
            int lockTaskFlags = 0;
            lockTaskFlags = PrefsHelper.readInt(AgentContext.get(),"getPayloadPref","webModeFlags");
            // From API 28 the flags go straight to setLockTaskFeatures. On 23 to 27, bit 1 (system
            // info) keeps the status bar enabled and bit 32 (keyguard) keeps the keyguard enabled;
            // for example, flags 1 enable the status bar but disable the keyguard.
            if(Build.VERSION.SDK_INT>=28) {
                devicePolicyManager.setLockTaskFeatures(this.adminComponent,lockTaskFlags);
                this.devicePolicyManager.getLockTaskFeatures(this.adminComponent);
            }
            else
            if(Build.VERSION.SDK_INT>=23) {
                if((lockTaskFlags & 1)==1)
                    this.devicePolicyManager.setStatusBarDisabled(this.adminComponent, false);
                else
                    this.devicePolicyManager.setStatusBarDisabled(this.adminComponent, true);
                if((lockTaskFlags & 32)==32)
                    this.devicePolicyManager.setKeyguardDisabled(this.adminComponent, false);
                else
                    this.devicePolicyManager.setKeyguardDisabled(this.adminComponent, true);
            }


        }

        // Set this activity as the persistent home activity
        IntentFilter mHomeFilter = new IntentFilter(Intent.ACTION_MAIN);
        // Maps MAIN with HOME and DEFAULT to this activity so the home action returns here while
        // the policy holds; clearLockRestrictions removes this mapping.
        mHomeFilter.addCategory(Intent.CATEGORY_HOME);
        mHomeFilter.addCategory(Intent.CATEGORY_DEFAULT);
        devicePolicyManager.addPersistentPreferredActivity(adminComponent, mHomeFilter, new ComponentName(getPackageName(), ActivityChooserActivity.class.getName()));

        return true;
    }

    /**
     * Undoes applyLockTask. Media mounting follows the allowUnknownSources policy, volume is freed
     * only if allowAdjustVolume is set (default true), and window creation is always freed.
     */
    private boolean clearLockRestrictions() {
        if(!AgentContext.skipUserRestrictions()) {
            if(PolicyHelper.getBoolean(AgentContext.get(), "allowUnknownSources", false)) {
                devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
            }
            else {
                try {
                    devicePolicyManager.addUserRestriction(adminComponent, UserManager.DISALLOW_MOUNT_PHYSICAL_MEDIA);
                }catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if(PolicyHelper.getBoolean(AgentContext.get(),"allowAdjustVolume", true)) {
            devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_ADJUST_VOLUME);
        }
        devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_CREATE_WINDOWS);
        if(!AgentContext.skipUserRestrictions())
            devicePolicyManager.clearUserRestriction(adminComponent, UserManager.DISALLOW_CREATE_WINDOWS);

        // Unlock the navigation bars if API is 23+
        if(Build.VERSION.SDK_INT >= 28){
            // Resets all lock task features to 0; the API 23 to 27 branch re-enables the keyguard
            // and status bar directly instead.
            devicePolicyManager.setLockTaskFeatures(adminComponent, 0);
        }else if(Build.VERSION.SDK_INT >= 23) {
            devicePolicyManager.setKeyguardDisabled(adminComponent, false);
            devicePolicyManager.setStatusBarDisabled(adminComponent, false);
        }

        // Empties the allowlist and drops this package's persistent HOME mapping; the method
        // always returns true.
        devicePolicyManager.setLockTaskPackages(adminComponent, new String[0]);
        devicePolicyManager.clearPackagePersistentPreferredActivities(this.adminComponent, getPackageName());

        return true;
    }

    /**
     * A null site does nothing. A site equal to this package name, ignoring case, launches the
     * package's own launch intent, and anything else opens WebViewActivity in a new task with the
     * address.
     */
    public final void openWebLock(String website) {
        if(website != null) {
            PackageManager packageManager = getPackageManager();
            WebLockState.instance.prepare(AgentContext.get());

            if (website.equalsIgnoreCase(getPackageName())) {
                startActivity(packageManager.getLaunchIntentForPackage(website));
            } else {
                Intent webLockIntent = new Intent(this, WebViewActivity.class);
                webLockIntent.putExtra("WebLockAddress", website);
                webLockIntent.putExtra("killwv", false);
                webLockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(webLockIntent);
            }
        }
    }

    /**
     * Builds the same web view intent for the first configured site without needing an activity
     * instance. With no sites, or an unreadable first entry, the address extra is omitted.
     */
    public static Intent createWebLockIntent() {
        Intent webLockIntent = new Intent(AgentContext.get(), WebViewActivity.class);
        JSONArray weblocks = PrefsHelper.readJsonArray(AgentContext.get(),"getPayloadPref", "webLockSites");
        if (weblocks != null && weblocks.length()>0) {
            try {
                webLockIntent.putExtra("WebLockAddress", weblocks.getString(0));
            } catch (Exception e) {}
        }
        webLockIntent.putExtra("killwv", false);
        webLockIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return webLockIntent;
    }

    /**
     * Rows show each list entry as text, and clicks open that entry through the outer activity.
     */
    final class LockListAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener {
        private ActivityChooserActivity activity;

        public LockListAdapter(Context context, List<String> items) {
            super(context, R.id.ql_simple_text_view, items);
            activity = ActivityChooserActivity.this;
        }

        @Override
        public final View getView(int pos, View convertView, ViewGroup parent) {
            // Reuses convertView when one is given. The row for this package shows its application
            // icon, and every other row shows a default icon.
            View view = convertView;
            if (convertView == null) {
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.simple_list_item, parent, false);
            }
            String site = (String)getItem(pos);
            if (site.equalsIgnoreCase(this.activity.getPackageName())) {
                try {
                    ApplicationInfo ai = activity.packageManager.getApplicationInfo(site, 0);
                    ImageView view3 = (ImageView) view.findViewById(R.id.ql_simple_icon);
                    Drawable applicationIcon = ai.loadIcon(this.activity.packageManager);
                    view3.setImageDrawable(applicationIcon);
                } catch (Exception ignored) {ignored.printStackTrace();}
            } else {
                ImageView view3 = (ImageView) view.findViewById(R.id.ql_simple_icon);
                view3.setImageDrawable(this.activity.getResources().getDrawable(R.drawable.ic_resources_default));
            }

            TextView view2 = (TextView) view.findViewById(R.id.ql_simple_text_view);
            view2.setText(this.<String>getItem(pos));
            return view;
        }

        @Override
        public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            String site = this.<String>getItem(i);
            activity.openWebLock(site);
        }
    }

}
