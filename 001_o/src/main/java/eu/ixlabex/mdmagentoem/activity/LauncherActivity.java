/*
 * Acts as a minimal home screen that lists two fixed packages, this agent and the system settings
 * app, and launches whichever row is tapped. A broadcast with action "finishLauncherAction" closes
 * the activity. Its receiver is registered in onCreate, swapped for a fresh one in each onResume
 * and unregistered in each onPause, so it listens from creation until each pause and again from
 * each resume. onResume also copies the device's current default launcher into the stored
 * "mainLauncher" preference. AppAdapter both draws the rows and handles clicks, using the
 * activity's PackageManager for labels, icons and launch intents.
 */
package eu.ixlabex.mdmagentoem.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import eu.ixlabex.mdmagentoem.R;
import util.AppContext;
import util.CrashHandler;
import util.LauncherUtils;
import util.PrefsHelper;

public class LauncherActivity extends Activity {

    public final static String TAG = LauncherActivity.class.getSimpleName();

    private ListView listView;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place so that
     * notifyDataSetChanged shows the new items.
     */
    private ArrayList<String> packageNames;
    private PackageManager packageManager;
    private AppAdapter adapter;

    /**
     * Holds whichever receiver is currently registered; each onReceive unregisters through this
     * field, so it must always point at the live instance.
     */
    BroadcastReceiver finishReceiver;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A null saved state is replaced by an empty Bundle before it reaches super.
        if (savedInstanceState == null)
            savedInstanceState = new Bundle();
        super.onCreate(savedInstanceState);
        // Replaces the process-wide handler for uncaught exceptions, tagged with this class name.
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(TAG));
        final Activity activity = this;
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    // The receiver removes itself before finishing; any exception, such as when
                    // onPause has already removed it, is printed and ignored.
                    activity.unregisterReceiver(finishReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        };
        registerReceiver(finishReceiver, new IntentFilter("finishLauncherAction"));
        packageManager = getPackageManager();
        setContentView(R.layout.activity_launcher);
        packageNames = new ArrayList<>();
        // The adapter inflates rows with the context from AppContext.get(), not with this
        // activity.
        adapter = new AppAdapter(AppContext.get(), packageNames);

        listView = findViewById(R.id.listView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        // Once a main launcher is stored, keep it in sync with the current one unless that is this app
        String launcherPackage = PrefsHelper.getString(LauncherActivity.this, "SafeSharedPreferences", "mainLauncher");
        // An empty stored value means no main launcher has been recorded yet, so nothing is
        // written.
        if (!launcherPackage.equals("")) {
            String currentTop = LauncherUtils.getDefaultLauncherPackage(LauncherActivity.this);
            // Skipping the write while this app is the default launcher keeps the preference from
            // pointing back at itself.
            if (!currentTop.equals(getPackageName())) {
                PrefsHelper.putString(LauncherActivity.this, "SafeSharedPreferences", "mainLauncher", currentTop);
            }
        }
        super.onResume();
        // The list is rebuilt on every resume and always holds exactly these two packages, in this
        // order.
        packageNames.clear();
        packageNames.add("eu.ixlabex.mdmagentoem");
        packageNames.add("com.android.settings");
        adapter.notifyDataSetChanged();

        try {
            // Removes the receiver from onCreate or from the previous resume before registering a
            // new one; when onPause already removed it, the call throws and the catch absorbs it.
            unregisterReceiver(finishReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Activity activity = this;
        finishReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                try {
                    activity.unregisterReceiver(finishReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                finish();
            }
        };
        registerReceiver(finishReceiver, new IntentFilter("finishLauncherAction"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Because of this, a finish broadcast sent while the activity is paused or stopped is not
        // received.
        try {
            unregisterReceiver(finishReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The Back press is consumed without calling super, so Back never leaves this screen.
        return;
    }

    /**
     * Maps package names to rows with icon and label, and starts the tapped package; it reads
     * packageManager from the enclosing activity, which therefore must be set in onCreate before
     * any row is drawn.
     */
    final class AppAdapter extends ArrayAdapter<String> implements AdapterView.OnItemClickListener {

        private LauncherActivity activity;

        public AppAdapter(final Context context, final List<String> objects) {
            super(context, R.id.appName, objects);
            activity = LauncherActivity.this;
        }

        @Override
        public View getView(final int position, View convertView, final ViewGroup parent) {
            final ApplicationInfo appInfo;
            try {
                // Throws NameNotFoundException when the package at this position is not installed,
                // which leads to the fallback row below.
                appInfo = activity.packageManager.getApplicationInfo(getItem(position), 0);
            } catch (final PackageManager.NameNotFoundException e) {
                // Fallback row: reuses a recycled view when one is given, clears the icon and
                // shows the raw package name in place of a label.
                if (convertView == null)
                    convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_item, parent, false);
                ((ImageView) convertView.findViewById(R.id.appIcon)).setImageDrawable(null);
                ((TextView) convertView.findViewById(R.id.appName)).setText(getItem(position));
                return convertView;
            }
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.app_item, parent, false);

            ((ImageView) convertView.findViewById(R.id.appIcon))
                    .setImageDrawable(appInfo.loadIcon(activity.packageManager));

            ((TextView) convertView.findViewById(R.id.appName))
                    .setText(activity.packageManager.getApplicationLabel(appInfo));

            return convertView;
        }

        @Override
        public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
            // Starts the package's launch intent through the activity's context.
            activity.startActivity(activity.packageManager.getLaunchIntentForPackage(getItem(position)));
        }
    }


}
