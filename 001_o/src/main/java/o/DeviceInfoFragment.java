/*
 * Shows a device information screen made of a header with the device name, model and serial, and a
 * two-line list of labelled facts about the device and the agent. onCreate builds a broadcast
 * receiver and its filter. onCreateView inflates the layout and binds the list to a SimpleAdapter
 * over the items list. setIcon registers the receiver and refreshes everything, and setCheckable
 * unregisters it. The items list is shared with the adapter, so every refresh clears and refills
 * that same list instead of replacing it.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import o.Fragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Set;

public final class DeviceInfoFragment extends Fragment {
    /**
     * Set in onCreate and used for the adapter, preference reads and receiver registration, so
     * onCreate must run before onCreateView or buildInfoItems.
     */
    private Context context;
    private TextView deviceNameView;
    private IntentFilter intentFilter;
    private TextView modelView;
    /**
     * Built in onCreate around the same context as the other fields.
     */
    public ContextHelper popupCallback;
    private BroadcastReceiver receiver;
    /**
     * Lets setCheckable unregister only after setIcon has registered the receiver, because
     * unregistering a receiver that is not registered throws IllegalArgumentException.
     */
    private boolean registered = false;
    private SimpleAdapter adapter;
    /**
     * The same list instance the adapter reads from after onCreateView, which is why it is always
     * changed in place.
     */
    private ArrayList<HashMap<String, String>> items;
    private TextView serialView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Context fragmentContext = MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();
        this.context = fragmentContext;
        this.popupCallback = new ContextHelper(fragmentContext);
        // Captured so the anonymous receiver can reach the fragment's views and list.
        final DeviceInfoFragment fragment = this;
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // A broadcast without an action is ignored, and so is any action the switch does
                // not name.
                if (intent.getAction() != null) {
                    switch (intent.getAction()) {
                        // Both check-result actions rebuild the rows in the shared list and ask
                        // the adapter to redraw.
                        case "NotifyNewUpdateInfo":
                        case "NotifyNewMDMCheck":
                            fragment.items.clear();
                            fragment.items.addAll(fragment.buildInfoItems());
                            fragment.adapter.notifyDataSetChanged();
                            return;
                        case "deviceRenamingExecutedSignal":
                            // A stored non-empty device name becomes the title with the model
                            // below it; otherwise the model is the title and the manufacturer the
                            // subtitle.
                            if (!PreferenceStore.getString(AppContext.get(), "IxlabexAgentPrefs", "deviceName").isEmpty()) {
                                fragment.deviceNameView.setText(PreferenceStore.getString(AppContext.get(), "IxlabexAgentPrefs", "deviceName"));
                                fragment.modelView.setText(Build.MODEL);
                            } else {
                                fragment.deviceNameView.setText(Build.MODEL);
                                fragment.modelView.setText(Build.MANUFACTURER);
                            }
                            fragment.serialView.setText(DeviceSerial.get());
                            return;
                        default:
                            return;
                    }
                }
            }
        };
        // The filter lists the same three actions that onReceive handles, and setIcon registers
        // it.
        this.intentFilter = new IntentFilter();
        this.intentFilter.addAction("NotifyNewMDMCheck");
        this.intentFilter.addAction("NotifyNewUpdateInfo");
        this.intentFilter.addAction("deviceRenamingExecutedSignal");
    }

    /**
     * Upper-cases only the first character, so "abc" becomes "Abc". The input must be non-empty,
     * because substring(0, 1) throws on an empty string.
     */
    private static String capitalize(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str.substring(0, 1).toUpperCase());
        sb.append(str.substring(1));
        return sb.toString();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131427407, viewGroup, false);
        // The rows must exist before the adapter is made, since SimpleAdapter keeps this list;
        // each row's first_line and second_line keys fill the two text views of the row layout.
        this.items = buildInfoItems();
        this.adapter = new SimpleAdapter(this.context, this.items, 2131427470, new String[]{"first_line", "second_line"}, new int[]{2131230917, 2131231124});
        ((ListView) inflate.findViewById(2131230961)).setAdapter(this.adapter);
        // The header views are kept because setIcon and the receiver write to them, so both need
        // onCreateView to have run.
        this.deviceNameView = (TextView) inflate.findViewById(2131230962);
        this.modelView = (TextView) inflate.findViewById(2131230963);
        this.serialView = (TextView) inflate.findViewById(2131230964);
        ((ImageView) inflate.findViewById(2131230955)).setOnClickListener(new ClickListeners.DeviceInfoClickListener(this));
        return inflate;
    }

    /**
     * Collects label and value pairs in a LinkedHashMap so the rows keep insertion order, then
     * turns each pair into a row map. A repeated label would overwrite the earlier value but keep
     * its original position.
     */
    private ArrayList<HashMap<String, String>> buildInfoItems() {
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        linkedHashMap.put(getString(2131689660), capitalize(Build.MANUFACTURER));
        linkedHashMap.put(getString(2131689724), capitalize(Build.MODEL));
        linkedHashMap.put(getString(2131689682), capitalize(DeviceProperties.getProduct()));
        linkedHashMap.put(getString(2131689550), DeviceProperties.getVersion());
        linkedHashMap.put(getString(2131689821), DeviceSerial.get());
        linkedHashMap.put(getString(2131689658), DeviceProperties.getIdentifier().toUpperCase());
        // The yes/no style checks here and below are shown as one of two resource strings rather
        // than as raw booleans.
        linkedHashMap.put(getString(2131689641), getString(PlatformCheck.isSupported() ? 2131689519 : 2131689573));
        // This row is added only when the optional value is non-null, and the value is fetched a
        // second time to store it.
        if (DeviceProperties.getOptionalInfo(this.context) != null) {
            linkedHashMap.put(getString(2131689483), DeviceProperties.getOptionalInfo(this.context));
        }
        linkedHashMap.put(getString(2131689594), this.context.getString(DeviceProperties.isDeviceOwner(this.context) ? 2131689900 : 2131689669));
        linkedHashMap.put(getString(2131689640), this.context.getString(AppContext.isEnabled(this.context) ? 2131689900 : 2131689669));
        linkedHashMap.put(getString(2131689849), this.context.getString(DeviceProperties.isSecure(this.context) ? 2131689900 : 2131689669));
        // The label is a format string filled with the agent variant's label.
        linkedHashMap.put(String.format(MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver().getString(2131689525), new Object[]{AppVariant.Agent.label}), "3.9.62 - 3962 - " + "OEM");
        // The last check and update times are stored preference strings passed through TimeFormat
        // for display.
        linkedHashMap.put(getString(2131689649), TimeFormat.format(PreferenceStore.getString(this.context, "IxlabexAgentPrefs", "LastMDMCheck")));
        linkedHashMap.put(getString(2131689650), TimeFormat.format(PreferenceStore.getString(this.context, "IxlabexAgentPrefs", "LastUpdateInfo")));
        for (String str : (Set<String>) linkedHashMap.keySet()) {
            HashMap hashMap = new HashMap();
            hashMap.put("first_line", str);
            hashMap.put("second_line", (String) linkedHashMap.get(str));
            arrayList.add(hashMap);
        }
        return arrayList;
    }

    @Override
    public final void setIcon() {
        super.setIcon();
        // Registers the receiver each time this runs and records that it did, for setCheckable.
        this.context.registerReceiver(this.receiver, this.intentFilter);
        this.registered = true;
        if (!PreferenceStore.getString(AppContext.get(), "IxlabexAgentPrefs", "deviceName").isEmpty()) {
            this.deviceNameView.setText(PreferenceStore.getString(AppContext.get(), "IxlabexAgentPrefs", "deviceName"));
        } else {
            // Here an empty stored name shows the fixed text "Device" with the model below it,
            // while the receiver's rename branch shows the model and the manufacturer instead.
            this.deviceNameView.setText("Device");
        }
        this.modelView.setText(Build.MODEL);
        this.serialView.setText(DeviceSerial.get());
        // The list is refilled in place so that the adapter, which holds this same list, picks up
        // the new rows.
        this.items.clear();
        this.items.addAll(buildInfoItems());
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public final void setCheckable() {
        super.setCheckable();
        // Unregisters only if setIcon registered the receiver, then clears the flag so a second
        // call does nothing.
        if (this.registered) {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                this.context.unregisterReceiver(broadcastReceiver);
                this.registered = false;
            }
        }
    }
}
