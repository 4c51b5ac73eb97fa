/*
 * Shows applied profiles in two lists, built from stored JSON each time the view is created: one
 * row per received profile whose id is not "0" and whose status is not expired, and at most one
 * row for a merged profile. read stores the context that onCreateView, both load methods and the
 * adapters use, so it must run first. Tapping a row opens AppliedParamsActivity with that row's
 * profile id, or "-1" for the merged row. Between setPadding and setForceShowIcon a broadcast
 * receiver refreshes the host's fragment at index 1 when profiles change. setIcon toggles the
 * merged section against the empty message.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import o.Fragment;

import eu.ixlabex.mdmagentoem.activity.AppliedParamsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONObject;

public final class AppliedProfilesFragment extends Fragment {
    public static final String TAG = "AppliedProfilesFragment";
    private Context context;
    /**
     * Rows from loadActiveProfiles, keyed by second_line (name), middle_line (UUID), third_line
     * (formatted date), fourth_line (profile id), fifth_line and is_active_profile; ProfileAdapter
     * reads the same list.
     */
    private ArrayList<HashMap<String, String>> mActiveProfiles;
    private SimpleAdapter mCombinedAdapter;
    private TextView mEmptyText;
    /**
     * Zero or one row from loadMergedProfile.
     */
    private ArrayList<HashMap<String, String>> mMergedProfiles;
    private View mMergedProfilesHeader;
    private ListView mMergedProfilesListView;
    private SimpleAdapter mProfileAdapter;
    private ListView mProfileListView;
    /**
     * Created in setPadding and unregistered in setForceShowIcon; null until setPadding runs.
     */
    private BroadcastReceiver mReceiver;

    /**
     * Saves no instance state, because both lists are rebuilt from stored preferences on every
     * onCreateView.
     */
    @Override
    public final void write(Bundle bundle) {
    }

    @Override
    public final void read(Bundle bundle) {
        super.read(bundle);
        // Cached once here; onCreateView, loadActiveProfiles and loadMergedProfile read this field
        // instead of asking again.
        this.context = MediaControllerCompat$MediaControllerImplApi21$ExtraBinderRequestResultReceiver();
    }

    /**
     * Row renderer for active profiles that draws each row itself and styles it by its
     * is_active_profile status.
     */
    final class ProfileAdapter extends SimpleAdapter {
        private AppliedProfilesFragment owner;
        private LayoutInflater profileAdappterLI;
        private ArrayList<HashMap<String, String>> profileList = new ArrayList<>();

        /**
         * Keeps the same list passed to SimpleAdapter, so getItem(i) and profileList.get(i) return
         * the same row; the field's initial empty list is replaced here.
         */
        public ProfileAdapter(Context context, LayoutInflater layoutInflater, ArrayList<HashMap<String, String>> arrayList, String[] strArr, int[] iArr) {
            super(context, arrayList, 2131427468, strArr, iArr);
            this.owner = AppliedProfilesFragment.this;
            this.profileList = arrayList;
            this.profileAdappterLI = layoutInflater;
        }

        @Override
        public final View getView(int i, View view, ViewGroup viewGroup) {
            return bindView(i, view, viewGroup);
        }

        /**
         * Reuses a recycled row when given one; every branch below sets all three text colours and
         * the icon, so nothing from the row's earlier use survives.
         */
        private View bindView(int i, View view, ViewGroup viewGroup) {
            String str;
            View view2 = view;
            if (view2 == null) {
                view2 = this.profileAdappterLI.inflate(2131427468, viewGroup, false);
            }
            TextView textView = (TextView) view2.findViewById(2131231124);
            textView.setText((CharSequence) ((HashMap) this.profileList.get(i)).get("second_line"));
            TextView textView2 = (TextView) view2.findViewById(2131231015);
            textView2.setText((CharSequence) ((HashMap) this.profileList.get(i)).get("middle_line"));
            TextView textView3 = (TextView) view2.findViewById(2131231222);
            textView3.setText((CharSequence) ((HashMap) this.profileList.get(i)).get("third_line"));
            // A value that is not a String throws ClassCastException and is treated as "active".
            try {
                str = (String) ((HashMap) this.profileList.get(i)).get("is_active_profile");
            } catch (Exception e) {
                e.printStackTrace();
                str = "active";
            }
            // Null counts as active, which also keeps the equals calls in the else branch from
            // failing. Example: "overWifi" takes the else branch and gets the overWifi icon, while
            // an unknown status such as "paused" gets the fallback icon.
            if (str == null || str.equals("active")) {
                this.owner.R$color();
                textView.setTextColor(-570425344);
                this.owner.R$color();
                textView2.setTextColor(-1979711488);
                this.owner.R$color();
                textView3.setTextColor(-1979711488);
                ((ImageView) view2.findViewById(2131230917)).setImageDrawable(this.owner.R$color().getDrawable(2131165307));
            } else {
                this.owner.R$color();
                textView.setTextColor(-4210753);
                this.owner.R$color();
                textView2.setTextColor(-3158065);
                this.owner.R$color();
                textView3.setTextColor(-3158065);
                ImageView imageView = (ImageView) view2.findViewById(2131230917);
                if (str.equals("overtime")) {
                    imageView.setImageDrawable(this.owner.R$color().getDrawable(2131165298));
                } else if (str.equals("overWifi")) {
                    imageView.setImageDrawable(this.owner.R$color().getDrawable(2131165317));
                } else if (str.equals("overIp")) {
                    imageView.setImageDrawable(this.owner.R$color().getDrawable(2131165316));
                } else {
                    imageView.setImageDrawable(this.owner.R$color().getDrawable(2131165308));
                }
            }
            return view2;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(2131427374, viewGroup, false);
        // Both loads run before the adapters are built; later changes to stored profiles reach
        // these lists only when onCreateView runs again.
        this.mActiveProfiles = loadActiveProfiles();
        this.mMergedProfiles = loadMergedProfile();
        Context context3 = this.context;
        ArrayList<HashMap<String, String>> arrayList = this.mActiveProfiles;
        // SimpleAdapter needs these arrays, but ProfileAdapter's getView draws every row itself,
        // so only the keys read in bindView decide what is shown.
        String[] strArr = {"second_line", "middle_line", "third_line", "fourth_line", "fifth_line", "is_active_profile"};
        int[] iArr = {2131231124, 2131231015, 2131231222};
        this.mProfileAdapter = new ProfileAdapter(context3, layoutInflater, arrayList, strArr, iArr);
        this.mProfileListView = (ListView) inflate.findViewById(2131230800);
        this.mProfileListView.setAdapter(this.mProfileAdapter);
        this.mProfileListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                // fourth_line holds the profileId copied in loadActiveProfiles, so the detail
                // screen receives the id of the tapped row.
                String str = (String) ((HashMap) AppliedProfilesFragment.this.mProfileAdapter.getItem(i)).get("fourth_line");
                Intent intent = new Intent(AppliedProfilesFragment.this.write(), AppliedParamsActivity.class);
                intent.putExtra("profileId", str);
                AppliedProfilesFragment.this.write(intent, 16154);
            }
        });
        Context context2 = this.context;
        this.mCombinedAdapter = new SimpleAdapter(context2, this.mMergedProfiles, 2131427471, new String[]{"second_line", "third_line", "fourth_line"}, new int[]{2131231124, 2131231222});
        this.mMergedProfilesListView = (ListView) inflate.findViewById(2131230998);
        this.mMergedProfilesListView.setAdapter(this.mCombinedAdapter);
        this.mMergedProfilesListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                Intent intent = new Intent(AppliedProfilesFragment.this.write(), AppliedParamsActivity.class);
                // The merged row passes the fixed id "-1", whatever profileId it stored in
                // fourth_line.
                intent.putExtra("profileId", "-1");
                AppliedProfilesFragment.this.write(intent, 16154);
            }
        });
        // Kept for setIcon, which toggles these views.
        this.mEmptyText = (TextView) inflate.findViewById(2131231026);
        this.mMergedProfilesHeader = inflate.findViewById(2131231129);
        return inflate;
    }

    private ArrayList<HashMap<String, String>> loadActiveProfiles() {
        // Maps profile id to a status string; an id missing from it is listed as active.
        JSONObject profileStates = ProfileStatus.load(this.context);
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        // Each value in this object is a JSON object stored as a string, hence the nested parse
        // below; a null result makes keys() throw, and an empty list is returned.
        JSONObject received = PrefStore.readJson(this.context, "getPayloadPref", "LastProfilesReceived");
        String str = "createdAt";
        String str2 = "profileName";
        String str3 = "profileUUID";
        String str4 = "profileId";
        // Any exception ends the whole loop and returns only rows added before it; for example, an
        // entry without createdAt stops every entry after it.
        try {
            Iterator keys = received.keys();
            while (keys.hasNext()) {
                HashMap hashMap = new HashMap();
                JSONObject jSONObject = new JSONObject(received.getString((String) keys.next()));
                String string = jSONObject.getString(str4);
                // Profiles with id "0" are never listed.
                if (!string.equals("0")) {
                    String string2 = jSONObject.getString(str2);
                    String string3 = jSONObject.getString(str3);
                    hashMap.put("second_line", string2);
                    hashMap.put("middle_line", string3);
                    hashMap.put("third_line", DateText.format(jSONObject.getString(str)));
                    hashMap.put("fourth_line", jSONObject.getString(str4));
                    hashMap.put("fifth_line", "ciccio");
                    // Example: states {"5":"overtime"} keep profile 5 with status overtime,
                    // {"5":"expired"} drops it, and profile 6, absent from states, is added as
                    // active.
                    if (profileStates.has(string)) {
                        String string4 = profileStates.getString(string);
                        if (!string4.equals("expired")) {
                            hashMap.put("is_active_profile", string4);
                            arrayList.add(hashMap);
                        }
                    } else {
                        hashMap.put("is_active_profile", "active");
                        arrayList.add(hashMap);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayList;
    }

    private ArrayList<HashMap<String, String>> loadMergedProfile() {
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        JSONObject merged = PrefStore.readJson(this.context, "getPayloadPref", "mergedProfile");
        // Only a stored object that has profileName yields a row, so the list holds at most one.
        if (merged != null && merged.has("profileName")) {
            HashMap hashMap = new HashMap();
            // The map is added last, so a missing createdAt or profileId leaves the list empty
            // instead of holding a partial row.
            try {
                hashMap.put("second_line", write(2131689534));
                hashMap.put("third_line", DateText.format(merged.getString("createdAt")));
                hashMap.put("fourth_line", merged.getString("profileId"));
                arrayList.add(hashMap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    @Override
    public final void setPadding() {
        super.setPadding();
        final AppliedProfilesFragment appliedProfilesFragment = this;
        this.mReceiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                if (intent.hasExtra("caller")) {
                    intent.getStringExtra("caller");
                }
                String tag = AppliedProfilesFragment.TAG;
                ProfileStatus.trace();
                Fragment fragment = appliedProfilesFragment;
                try {
                    // If the activity is not a HostActivity or the host holds fewer than two
                    // fragments, the exception is swallowed and the broadcast has no effect.
                    HostActivity activity = (HostActivity) fragment.write();
                    Fragment current = ((HostActivity.Host) activity.controller.host).fragments.get(1);
                    // Only a present fragment whose R$styleable() returns true is refreshed.
                    if (current == null || !current.R$styleable()) {
                        return;
                    }
                    // Re-attach the fragment at position 1 so it shows the new profile data
                    try {
                        // The detach and the op 7 entry go into one transaction so they are
                        // committed together.
                        Transaction transaction = activity.manager().begin();
                        transaction.detach(current);
                        transaction.addOp(new Transaction.Op(7, current));
                        transaction.commit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Exception unused) {
                }
            }
        };
        // Only these two actions reach the receiver.
        IntentFilter intentFilter = new IntentFilter("profileAppliedAction");
        intentFilter.addAction("mergedProfile");
        FirewallResponse$ErrorCode.write().registerReceiver(this.mReceiver, intentFilter);
    }

    @Override
    public final void setIcon() {
        super.setIcon();
        // Only the active-profile count decides: with at least one active profile the merged
        // section shows and the empty text hides, with none the reverse, even when a merged row
        // exists. The active list stays visible either way, and onCreateView must have run first.
        if (this.mActiveProfiles.size() > 0) {
            this.mMergedProfilesListView.setVisibility(0);
            this.mMergedProfilesHeader.setVisibility(0);
            this.mEmptyText.setVisibility(8);
            return;
        }
        this.mMergedProfilesListView.setVisibility(8);
        this.mMergedProfilesHeader.setVisibility(8);
        this.mEmptyText.setVisibility(0);
    }

    @Override
    public final void setItemInvoker() {
        super.setItemInvoker();
    }

    @Override
    public final void setForceShowIcon() {
        super.setForceShowIcon();
        try {
            // Any exception from unregistering is swallowed so teardown continues.
            FirewallResponse$ErrorCode.write().unregisterReceiver(this.mReceiver);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void setCheckable() {
        super.setCheckable();
    }
}
