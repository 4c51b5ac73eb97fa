package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import eu.ixlabex.mdmagentoem.R;

/**
 * The agent's home once set up: a row of tabs, one per screen (device info, applied profiles,
 * messages, support), over the selected screen's fragment. Extras: moveToBack (boolean) sends
 * the task to the background once created; spawningFromEnroll is set by the enrolment screen.
 * The broadcast changeShownFragment (extra frag2show: the tab index, 2 = messages) switches tabs.
 */
public class HomeActivity extends HostActivity implements MessagesHost {

    /** The hosted fragments in tab order; AppliedProfilesFragment refreshes the one at index 1. */
    private static final String[] TAB_FRAGMENTS = {
            "o.DeviceInfoFragment", "o.AppliedProfilesFragment", "o.MessagesFragment", "o.SupportFragment"};
    private static final int[] TAB_TITLES = {
            R.string.home_tab_device_info, R.string.home_tab_profiles, R.string.home_tab_messages, R.string.home_tab_support};
    private static final int[] TAB_IDS = {
            R.id.home_tab_device_info, R.id.home_tab_profiles, R.id.home_tab_messages, R.id.home_tab_support};
    private static final String STATE_SELECTED = "selectedTab";

    private final java.util.List<Button> tabButtons = new java.util.ArrayList<>();
    /** The index in TAB_FRAGMENTS of each hosted fragment. */
    private final java.util.List<Integer> tabIndexes = new java.util.ArrayList<>();
    private int selected;

    private final BroadcastReceiver showFragmentReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            selectTab(tabIndexes.indexOf(intent.getIntExtra("frag2show", -1)));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ViewGroup tabRow = findViewById(R.id.home_tabs);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < TAB_FRAGMENTS.length; i++) {
            // A screen whose class is not in this build is left out, with its tab.
            Fragment fragment = (Fragment) fragmentManager.findFragmentByTag(TAB_FRAGMENTS[i]);
            if (fragment == null) {
                try {
                    Class.forName(TAB_FRAGMENTS[i]);
                } catch (ClassNotFoundException e) {
                    continue;
                }
                fragment = (Fragment) fragmentManager.getFragmentFactory().instantiate(getClassLoader(), TAB_FRAGMENTS[i]);
                transaction.add(R.id.home_container, fragment, TAB_FRAGMENTS[i]);
            }
            controller.host.fragments.add(fragment);
            tabIndexes.add(i);
            final int index = controller.host.fragments.size() - 1;
            Button button = new Button(this);
            button.setId(TAB_IDS[i]);
            button.setText(TAB_TITLES[i]);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    selectTab(index);
                }
            });
            tabRow.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            tabButtons.add(button);
        }
        transaction.commitNow();
        selectTab(savedInstanceState != null ? savedInstanceState.getInt(STATE_SELECTED, 0) : 0);
        IntentFilter filter = new IntentFilter("changeShownFragment");
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(showFragmentReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(showFragmentReceiver, filter);
        }
        if (getIntent().getBooleanExtra("moveToBack", false)) {
            moveTaskToBack(true);
        }
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(showFragmentReceiver);
        super.onDestroy();
    }

    /** Shows the fragment of the given tab and hides the others. */
    void selectTab(int index) {
        if (index < 0 || index >= controller.host.fragments.size()) {
            return;
        }
        selected = index;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < controller.host.fragments.size(); i++) {
            if (i == index) {
                transaction.show(controller.host.fragments.get(i));
            } else {
                transaction.hide(controller.host.fragments.get(i));
            }
            // The selected tab's button is disabled, which marks it.
            tabButtons.get(i).setEnabled(i != index);
        }
        transaction.commit();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_SELECTED, selected);
    }

    /** Rebuilds the messages screen's view, which reloads the list from the message store. */
    @Override
    public void refreshMessages() {
        for (Fragment fragment : controller.host.fragments) {
            if (fragment.getClass().getName().equals("o.MessagesFragment") && fragment.isAdded()) {
                Transaction transaction = manager().begin();
                transaction.detach(fragment);
                transaction.addOp(new Transaction.Op(7, fragment));
                transaction.commit();
            }
        }
    }
}
