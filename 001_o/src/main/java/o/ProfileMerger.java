/*
 * Builds one merged restriction profile from the agent's profiles, stores it in the
 * "getPayloadPref" preferences and announces it with a "mergedProfile" broadcast to
 * ProfileMergerReceiver. start picks the path. In clear-device-owner mode it merges the stored
 * clear profile at once. When the logic version is current or forceRun is set, it looks up the WAN
 * IP first; otherwise it asks LogicFetcher for logic, and the listener callbacks set forceRun and
 * call start again. After the IP step, rescheduleMerge cancels the expiration and cron jobs, lets
 * buildRestrictionMap group the restrictions of active profiles by type and schedule new jobs, and
 * then reduces each type with the rules stored in "last_logic_settings".
 */
package o;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.PersistableBundle;

import common.HttpRequest;

import eu.ixlabex.mdmagentoem.receiver.CDOReceiver;
import eu.ixlabex.mdmagentoem.receiver.ProfileMergerReceiver;
import eu.ixlabex.mdmagentoem.services.MergerJob;
import eu.ixlabex.mdmagentoem.services.ProfileExpireJob;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileMerger implements LogicUpdateListener, IpListener {
    private final Context context;
    private final Integer logicVersion;
    private final Integer crcValue;
    /**
     * Set only by the two logic callbacks. True sends the next start past the version check
     * straight to the IP lookup; start clears it again before a fetch.
     */
    private boolean forceRun = false;
    /**
     * Created in the constructor with this instance as its listener; start reads its context for
     * the stored logic version and calls fetch on it.
     */
    private final LogicFetcher fetcher;
    /**
     * WAN address from the last onIpObtained, or null after start found no active network;
     * buildRestrictionMap passes it to each profile's matchesIp.
     */
    private String lastIp;
    /**
     * The list given to the constructor, held by reference; buildRestrictionMap refreshes its
     * profiles in place, and the distress re-run hands the same list to a new merger.
     */
    private final ArrayList<Profile> limits;

    public ProfileMerger(Context context,
                         ArrayList<Profile> baseLimits,
                         Integer logicVersion,
                         Integer crc) {
        this.context = context;
        this.limits = baseLimits;
        this.logicVersion = logicVersion;
        this.crcValue = crc;
        // The fetcher receives this instance, which implements LogicUpdateListener through
        // onLogicUnchanged and onLogicUpdated below.
        fetcher = new LogicFetcher(context, this);
    }

    public final void start() {
        // Clear-device-owner mode resets the jobs and merges the stored clear profile directly,
        // with no IP lookup and no logic fetch.
        if (PrefsHelper.getBoolean(this.context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet")) {
            JobHelper.resetJobs(this.context);
            mergeProfiles();
            return;
        }
        // A pending terminology update forces a logic fetch even when the version check alone
        // would skip it.
        boolean terminalProfilesHadToBeUpdated = PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToUpdateTerminologyFromLogic");
        // The ternary is true when logicVersion is not above the stored "last_logic_version".
        // Example: logicVersion 5 with 5 stored takes the IP path; with 4 stored it falls through
        // to the fetch, unless forceRun is set. Both Integer values are unboxed here, so a null
        // logicVersion throws NullPointerException.
        if ((logicVersion > PrefsHelper.getInt(fetcher.context, "getPayloadPref", "last_logic_version") ? false : true) && !terminalProfilesHadToBeUpdated || forceRun) {
            // A null active network means the device is offline; the merge then runs at once with
            // no IP, so matchesIp is given null.
            if (((ConnectivityManager) AppContext.get().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() != null) {
                androidx.media.R networkListener = new androidx.media.R(this);
                new HttpRequest(1, androidx.media.R.IconCompatParcelizer, "https://box.mdm-vendor.example/utilities/wan?json=1", networkListener).execute(null, null, -1, 2);
            } else {
                lastIp = null;
                PrefsHelper.putString(AppContext.get(), "IxlabexAgentPrefs", "lastObtainedIp", (String) null);
                rescheduleMerge();
            }
            return;
        }
        // The flag is cleared before the fetch so that, once a callback re-enters start, it is no
        // longer a reason to fetch again.
        PrefsHelper.putBoolean(AppContext.get(), "IxlabexAgentPrefs", "hasToUpdateTerminologyFromLogic", false);
        forceRun = false;
        fetcher.fetch();
    }

    /**
     * Returns restriction type mapped to the restrictions of every profile in force now, in the
     * order the profiles appear in limits. As side effects it reschedules profile jobs, schedules
     * expiration and cron jobs, and stores the analytics flag and "lastProfilesApplied". A
     * JSONException stops the work and the map built so far is returned.
     */
    private HashMap<String, ArrayList<Restriction>> buildRestrictionMap() {
        HashMap<String, ArrayList<Restriction>> operators = new HashMap<>();
        JSONObject lastUsedProfiles = new JSONObject();
        try {
            ArrayList<Integer> schedulesToUse;
            ArrayList<Integer> profilesInUse = JobHelper.getScheduledProfileIds(this.context);
            Iterator<Integer> profileIterator = profilesInUse.iterator();

            // Each profile id JobHelper reports as scheduled has its schedule ids passed back to
            // JobHelper.scheduleJobs.
            while (profileIterator.hasNext()) {
                int profileId = profileIterator.next();
                schedulesToUse = JobHelper.getScheduleIds(this.context, profileId);
                JobHelper.scheduleJobs(this.context, schedulesToUse);
            }

            Iterator<Profile> iterator = limits.iterator();
            boolean needsAnalytics = false;

            while (iterator.hasNext()) {
                Profile cp = iterator.next();
                cp.refresh();
                // A profile counts as expired when its expiration date has passed or, below, when
                // its duration has run out. Example: durationStart 10:00 with durationSeconds 3600
                // ends at 11:00, so at 11:05 the profile is skipped.
                boolean profileExpired = cp.expirationDate != null && (new Date()).after(cp.expirationDate);
                if (!profileExpired && cp.durationSeconds > 0 && cp.durationStart != null) {
                    long expStart = cp.durationStart.getTime();
                    expStart += cp.durationSeconds * 1000;
                    Date tnow = new Date();
                    Date start = new Date();
                    start.setTime(expStart);
                    profileExpired = tnow.after(start);
                }

                // A profile whose duration starts later is applied from its start: a cron job
                // (MergerJob) merges the stored profiles again then.
                if (!profileExpired && cp.durationStart != null && new Date().before(cp.durationStart)) {
                    scheduleCronMerge(cp, cp.durationStart);
                    continue;
                }

                // Only profiles that are unexpired, active, match the current IP and meet their
                // conditions contribute restrictions and get an expiration job.
                if (!profileExpired && cp.isActive() && cp.matchesIp(this.lastIp) && cp.matchesConditions(this.context)) {
                    for (Restriction restriction : cp.restrictions) {
                        String rType = restriction.type;

                        // Types outside Restriction.SUPPORTED_TYPES are dropped before grouping,
                        // so they never reach the merge or the analytics flag.
                        if (!Restriction.SUPPORTED_TYPES.contains(restriction.type)) {
                            continue;
                        }

                        // The match is case-insensitive; one such restriction in any contributing
                        // profile sets the stored "analyticsKnobsetIsPresent" to true.
                        if (restriction.type.equalsIgnoreCase("AnalyticsKnobSet")) {
                            needsAnalytics = true;
                        }

                        // Restrictions of one type keep profile order, which the later merge
                        // relies on where the last string or the last matching payloadId wins.
                        if (operators.containsKey(rType)) {
                            operators.get(rType).add(restriction);
                        } else {
                            ArrayList<Restriction> typeRestrictions = new ArrayList<>();
                            typeRestrictions.add(restriction);
                            operators.put(rType, typeRestrictions);
                        }
                    }

                    String expirationJobType = "expiration";
                    Date tomorrow = null;
                    Date profileDate = cp.expirationDate;
                    // The job deadline starts as the expiration date, or none when the profile has
                    // no expiration.
                    if (profileDate == null) {
                        tomorrow = null;
                    } else {
                        tomorrow = profileDate;
                    }

                    // Like the expiry test above, the job uses the earlier of the two deadlines.
                    // Example: expirationDate 12:00 and a duration end of 11:00 schedule the job
                    // for 11:00.
                    if (cp.durationSeconds > 0 && cp.durationStart != null) {
                        long expStart = cp.durationStart.getTime();
                        expStart += cp.durationSeconds * 1000;
                        Date rExpiryDate = new Date(expStart);
                        if (tomorrow == null || rExpiryDate.before(tomorrow)) {
                            tomorrow = rExpiryDate;
                        }
                    }

                    // With neither an expiration date nor a duration, no expiration job is
                    // scheduled for the profile.
                    if (tomorrow != null) {
                        Calendar c = Calendar.getInstance();
                        long nowMillis = System.currentTimeMillis();
                        c.setTimeInMillis(nowMillis);
                        c.clear();
                        c.setTime(tomorrow);
                        // The minimum latency is the time left until the deadline. The extras
                        // carry profile id, CRC and the "expiration" job type, the same type
                        // string rescheduleMerge passes to JobHelper.getJobIds when it cancels
                        // these jobs.
                        long expStart = tomorrow.getTime();
                        long now = System.currentTimeMillis();
                        PersistableBundle persistableBundle = new PersistableBundle();
                        persistableBundle.putInt("profileID", cp.id);
                        persistableBundle.putInt("profileCRC", cp.crc);
                        persistableBundle.putString("jobType", expirationJobType);
                        Context cxt = AppContext.get();
                        int jobID = JobHelper.nextJobId();
                        // When nextJobId returns -1 no id is free and the expiration job is
                        // skipped, while the profile still contributes its restrictions.
                        if (jobID != -1) {
                            JobScheduler jobScheduler = (JobScheduler)cxt.getSystemService(Context.JOB_SCHEDULER_SERVICE);
                            JobInfo jobInfo = (new android.app.job.JobInfo.Builder(jobID, new ComponentName(cxt.getPackageName(), ProfileExpireJob.class.getName()))).setMinimumLatency(expStart - now).setPersisted(true).setExtras(persistableBundle).build();
                            jobScheduler.schedule(jobInfo);
                        }
                    }

                    // Maps the profile id, as text, to the profile's JSON text; the object is
                    // stored only if the whole loop finishes without a JSONException.
                    lastUsedProfiles.put(String.valueOf(cp.id), cp.json.toString());
                }
            }

            PrefsHelper.putBoolean(this.context, "getPayloadPref", "analyticsKnobsetIsPresent", needsAnalytics);
            // The flag passed with the "ProfileMerger" tag is true exactly when JobHelper still
            // reports cronJob ids, including ones scheduled in the loop above.
            schedulesToUse = JobHelper.getJobIds(this.context, "cronJob");
            if (schedulesToUse.isEmpty()) {
                androidx.activity.R.IconCompatParcelizer(this.context, "ProfileMerger", false);
            } else {
                androidx.activity.R.IconCompatParcelizer(this.context, "ProfileMerger", true);
            }

            PrefsHelper.putJson(this.context, "getPayloadPref", "lastProfilesApplied", lastUsedProfiles);
            String clearProfileSerialized = PrefsHelper.getString(this.context, "getPayloadPref", "clearProfile");
            // Restrictions of the stored clear profile fill in every type no active profile set,
            // so each clear-profile type reaches the merge; types already present are left
            // untouched.
            if (clearProfileSerialized != null && !clearProfileSerialized.isEmpty()) {
                RestrictionSet clearProfileObj = new RestrictionSet(new JSONObject(clearProfileSerialized));
                Iterator<Restriction> clearIterator = clearProfileObj.restrictions.iterator();

                while (clearIterator.hasNext()) {
                    Restriction restriction = clearIterator.next();
                    String rType = restriction.type;
                    if (!operators.containsKey(rType)) {
                        ArrayList<Restriction> typeRestrictions = new ArrayList<>();
                        typeRestrictions.add(restriction);
                        operators.put(restriction.type, typeRestrictions);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return operators;
    }

    /**
     * Turns a list of payloads into key mapped to the array of that key's values, in list order.
     * Example: payloads {a:1,b:true} and {a:3} give {a:[1,3],b:[true]}. A key missing from a
     * payload adds nothing, so arrays can be shorter than the list.
     */
    private static JSONObject toJson(ArrayList<Restriction> list) throws JSONException {
        JSONObject joMerge = new JSONObject();

        for (Restriction restriction : list) {
            JSONObject sourceJson = restriction.getPayload();
            Iterator<String> keys = sourceJson.keys();

            while (keys.hasNext()) {
                String key = keys.next();
                JSONArray joMerged;
                if (joMerge.has(key)) {
                    joMerged = joMerge.getJSONArray(key);
                    joMerged.put(sourceJson.get(key));
                } else {
                    joMerged = new JSONArray();
                    joMerged.put(sourceJson.get(key));
                }

                joMerge.put(key, joMerged);
            }
        }

        return joMerge;
    }

    @Override
    public final void onLogicUnchanged() {
        // Logic did not change, so the next start runs the version check without forcing.
        forceRun = false;
        start();
    }

    @Override
    public final void onLogicUpdated() {
        // New logic arrived, so the next start goes straight to the IP lookup and the merge.
        forceRun = true;
        start();
    }

    @Override
    public final void onIpObtained(String ip) {
        // The address is stored before anything else, so it is kept even in clear-device-owner
        // mode, where no merge follows here.
        PrefsHelper.putString(AppContext.get(), "IxlabexAgentPrefs", "lastObtainedIp", ip);
        lastIp = ip;
        boolean isClearDOMode = PrefsHelper.getBoolean(AppContext.get(), "IxlabexAgentPrefs", "clearDeviceOwnerIsSet");
        if (!isClearDOMode) {
            rescheduleMerge();
        }
    }

    /**
     * Reduces the values of one payload key to a single value. Logic 0 and 1 are handled; any
     * other logic value or an empty array returns null. The element type is taken from the first
     * element only, and a later element of another type makes a getter throw, which returns null,
     * except for booleans, where the failure is caught per element.
     */
    private static Object mergeValues(int logicValue, JSONArray values) {
        Object result = null;
        try {
            if (values.length() == 0) {
                return result;
            } else if (logicValue == 0) { // smallest number, all booleans, last string, union of the arrays
                // Only the four exact names from typeName set an index. "Unknown", such as a Long
                // or Double first element, leaves -1, matches no case and returns null.
                String valueType = typeName(values.get(0));
                byte typeIndex = -1;
                switch (valueType.hashCode()) {
                    case -1808118735:
                        if (valueType.equals("String")) {
                            typeIndex = 2;
                        }
                        break;
                    case -672261858:
                        if (valueType.equals("Integer")) {
                            typeIndex = 0;
                        }
                        break;
                    case 1706651217:
                        if (valueType.equals("JSONArray")) {
                            typeIndex = 3;
                        }
                        break;
                    case 1729365000:
                        if (valueType.equals("Boolean")) {
                            typeIndex = 1;
                        }
                }

                switch (typeIndex) {
                    case 0:
                        // The loop rereads the first element, which cannot change the result.
                        // Example: [3,1,2] gives 1.
                        Number minValue = values.getInt(0);

                        for (int i = 0; i < values.length(); ++i) {
                            Number value = values.getInt(i);
                            if (value.intValue() < minValue.intValue()) {
                                minValue = value;
                            }
                        }

                        result = minValue;
                        break;
                    case 1:
                        // Logic 0 ANDs the booleans, and an element that cannot be read as a
                        // boolean counts as false. Example: [true,false] gives false; [true,true]
                        // gives true.
                        Boolean merged = values.getBoolean(0);

                        for (int i = 0; i < values.length(); ++i) {
                            boolean current = false;

                            try {
                                current = values.getBoolean(i) || false;
                            } catch (JSONException e) {
                            }

                            merged = merged & current;
                        }

                        result = merged;
                        break;
                    case 2:
                        // The last value wins, which is the last contributing profile in
                        // buildRestrictionMap order.
                        result = values.getString(values.length() - 1);
                        break;
                    case 3:
                        // The union keeps each item once, in first-seen order. Example: ["a","b"]
                        // and ["b","c"] give ["a","b","c"].
                        JSONArray mergedArray = new JSONArray();
                        ArrayList arrayItems = new ArrayList();

                        for (int i = 0; i < values.length(); ++i) {
                            JSONArray current = values.getJSONArray(i);

                            for (int j = 0; j < current.length(); ++j) {
                                String newString = current.getString(j);
                                if (!arrayItems.contains(newString)) {
                                    arrayItems.add(newString);
                                }
                            }
                        }

                        Iterator itemIterator = arrayItems.iterator();

                        while (itemIterator.hasNext()) {
                            Object item = itemIterator.next();
                            mergedArray.put(item);
                        }

                        result = mergedArray;
                }
            } else if (logicValue == 1) { // largest number, any boolean, last string, longest array plus missing items
                // Same type selection as for logic 0, applied to the logic 1 rules.
                String valueType = typeName(values.get(0));
                byte typeIndex = -1;
                switch (valueType.hashCode()) {
                    case -1808118735:
                        if (valueType.equals("String")) {
                            typeIndex = 2;
                        }
                        break;
                    case -672261858:
                        if (valueType.equals("Integer")) {
                            typeIndex = 0;
                        }
                        break;
                    case 1706651217:
                        if (valueType.equals("JSONArray")) {
                            typeIndex = 3;
                        }
                        break;
                    case 1729365000:
                        if (valueType.equals("Boolean")) {
                            typeIndex = 1;
                        }
                }

                switch (typeIndex) {
                    case 0:
                        // Example: [3,1,2] gives 3.
                        Number maxValue = values.getInt(0);

                        for (int i = 0; i < values.length(); ++i) {
                            Number value = values.getInt(i);
                            if (value.intValue() > maxValue.intValue()) {
                                maxValue = value;
                            }
                        }

                        result = maxValue;
                        break;
                    case 1:
                        // Logic 1 ORs the booleans, so one readable true makes the result true;
                        // unreadable elements count as false.
                        boolean merged = values.getBoolean(0);

                        for (int i = 0; i < values.length(); ++i) {
                            boolean value = false;

                            try {
                                value = values.getBoolean(i) || value;
                            } catch (JSONException e) {
                            }

                            merged |= value;
                        }

                        result = merged;
                        break;
                    case 2:
                        result = values.getString(values.length() - 1);
                        break;
                    case 3:
                        // The comparison is strict, so the first of several equally long arrays is
                        // the base. The base is the same object as that input array, not a copy,
                        // so the items appended below also land in it.
                        JSONArray mergedArray = new JSONArray();

                        for (int i = 0; i < values.length(); ++i) {
                            JSONArray current = values.getJSONArray(i);

                            if (current.length() > mergedArray.length()) {
                                mergedArray = current;
                            }
                        }

                        for (int i = 0; i < values.length(); ++i) {
                            JSONArray current = values.getJSONArray(i);

                            for (int j = 0; j < current.length(); ++j) {
                                // An item counts as present when an item of the array has the
                                // same text. Example: with base ["abc"], "ab" and "d" are appended.
                                if (!GeofenceWatcher.contains(mergedArray, current.getString(j))) {
                                    mergedArray.put(current.get(j));
                                }
                            }
                        }

                        result = mergedArray;
                        break;
                    default:
                        // type not valid
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return result;
    }

    /**
     * Names the four JSON value types mergeValues can merge; any other value, null included, is
     * "Unknown".
     */
    private static String typeName(Object value) {
        String type = "Unknown";
        if (value instanceof Integer) {
            type = "Integer";
        } else if (value instanceof Boolean) {
            type = "Boolean";
        } else if (value instanceof String) {
            type = "String";
        } else if (value instanceof JSONArray) {
            type = "JSONArray";
        }

        return type;
    }

    /**
     * Merges the stored clear profile alone, used in clear-device-owner mode, with the same
     * per-type rules as rescheduleMerge. The result is marked as a clear profile. On a
     * JSONException nothing more is stored, and in clear mode CDOReceiver gets
     * "clearProfileApplicatedAction" instead of the merged-profile broadcast.
     */
    private void mergeProfiles() {
        try {
            String clearProfileSerialized = PrefsHelper.getString(context, "getPayloadPref", "clearProfile");
            HashMap<String, ArrayList<Restriction>> profileMap = new HashMap<>();
            // Each type gets a one-element list; a second clear-profile restriction of the same
            // type replaces the first through HashMap.put.
            RestrictionSet clearProfileGson = new RestrictionSet(new JSONObject(clearProfileSerialized));
            for (Restriction r : clearProfileGson.restrictions) {
                ArrayList<Restriction> restrictionsList = new ArrayList<>();
                restrictionsList.add(r);
                profileMap.put(r.type, restrictionsList);
            }
            String tmpString = PrefsHelper.getString(context, "getPayloadPref", "last_logic_settings");

            JSONObject logicJo = new JSONObject(tmpString);

            ArrayList<Restriction> restrictions = new ArrayList<>();
            JSONObject lastUsedProfiles = new JSONObject();
            int sequence = 1;
            boolean risCD = false;
            int distressDays = 0;


            // Types with no entry in the logic settings make get throw and are left out of the
            // merged profile.
            for (String key : profileMap.keySet()) {
                try {
                    logicJo.get(key);
                } catch (JSONException e) {
                    e.getMessage();
                    continue;
                }



                ArrayList<Restriction> rList = profileMap.get(key);

                // The payload ids per type are stored as "payloadIdByType" once the merge
                // completes.
                JSONArray joLastProfilesApplied = new JSONArray();
                for (Restriction r : rList) {
                    joLastProfilesApplied.put(r.payloadId);
                }

                lastUsedProfiles.put(key, joLastProfilesApplied);

                // Read before the Wi-Fi branch, so even Wi-Fi needs a logicValue entry, or the
                // whole merge stops with a JSONException.
                int logicValue = logicJo.getJSONObject(key).getInt("logicValue");

                JSONObject payloadObj = new JSONObject();

                // Wi-Fi ignores the logic value: entries are keyed by wifiSSID, a later
                // restriction with the same SSID replaces the earlier one, and a payload without
                // wifiSSID aborts the merge.
                if (key.equalsIgnoreCase("WifiKnobSet")) {
                    JSONObject wifiMergedArrays = new JSONObject();
                    // Group restrictions (entries) by the SSID property
                    for (Restriction r : rList) {
                        JSONObject current = r.getPayload();
                        wifiMergedArrays.put(current.getString("wifiSSID"), current);
                    }

                    restrictions.add(new Restriction(sequence, key, wifiMergedArrays));
                    sequence++;
                    continue;


                } else {
                    // Logic values outside -1 to 3 leave an empty payload for the type.
                    switch (logicValue) {
                        case -1: // per-parameter logic from "payloadParams"
                            // Each payload key uses its own entry from "payloadParams"; a key
                            // without one defaults to logic 1, and a type with no "payloadParams"
                            // object aborts the merge.
                            JSONObject knobMergedArrays = toJson(rList);
                            Iterator<String> iter = knobMergedArrays.keys();

                            while (iter.hasNext()) {
                                String pp = iter.next();
                                JSONObject payloadParamsJo = new JSONObject();
                                if (logicJo.getJSONObject(key).getJSONObject("payloadParams").has(pp)) {
                                    payloadParamsJo = logicJo.getJSONObject(key).getJSONObject("payloadParams").getJSONObject(pp);
                                } else {
                                    payloadParamsJo.put("logicValue", 1);
                                }

                                JSONArray values = knobMergedArrays.getJSONArray(pp);
                                int logicId = payloadParamsJo.getInt("logicValue");

                                // Days are merged by hand: the smallest positive value wins, 0 is
                                // used only when no value is positive, and -1 is kept when there
                                // is neither. Example: [7,0,3] gives 3, [0,-2] gives 0, [-5] gives
                                // -1. Setting risCD keeps the 15-day default below from applying.
                                if (pp.equalsIgnoreCase("distressDaysForEmergencyMode")) {
                                    int emergencyDays = -1;
                                    boolean tripped = false;
                                    risCD = true;
                                    for (int i = 0; i < values.length(); i++) {
                                        int numOfDays = values.getInt(i);
                                        if (numOfDays > 0) {
                                            if ((numOfDays < emergencyDays) || (emergencyDays < 0))
                                                emergencyDays = numOfDays;
                                        } else if (numOfDays == 0) {
                                            tripped = true;
                                        }
                                    }
                                    if ((emergencyDays < 0) && tripped)
                                        emergencyDays = 0;

                                    payloadObj.put(pp, emergencyDays);
                                    distressDays = emergencyDays;
                                    continue;
                                }

                                switch (logicId) {
                                    case 0:
                                    case 1:
                                        payloadObj.put(pp, mergeValues(logicId, values));
                                        break;
                                    case 2: // value from the payload with the given id
                                        // The last restriction with that payloadId supplies the
                                        // value; with no match the key is left out.
                                        int payloadId = payloadParamsJo.getInt("payloadId");
                                        for (Restriction r : rList) {
                                            if (r.payloadId == payloadId) {
                                                payloadObj.put(pp, r.getPayload().get(pp));
                                            }
                                        }
                                        break;
                                    case 3: // higher hierarchy, or a value where there was none yet
                                        // A restriction's value is taken when its hierarchy is
                                        // above the best so far, or when no usable value is held
                                        // yet and it has a non-null string. Example: hierarchies 1
                                        // then 1, with first value "x", keep "x". A value that is
                                        // not a String reads as null here.
                                        int hierarchy = 0;
                                        for (Restriction r : rList) {
                                            String currentValue, otherValue;
                                            try {
                                                currentValue = (String) payloadObj.get(pp);
                                            } catch (Exception e) {
                                                currentValue = null;
                                            }
                                            try {
                                                otherValue = (String) r.getPayload().get(pp);
                                            } catch (Exception e) {
                                                otherValue = null;
                                            }
                                            if ((r.hierarchy > hierarchy) || (currentValue == null || currentValue.equalsIgnoreCase("null")) && (otherValue != null && !otherValue.equalsIgnoreCase("null"))) {

                                                try {
                                                    payloadObj.put(pp, r.getPayload().get(pp));
                                                    hierarchy = r.hierarchy;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        // Invalid logic value
                                }
                            }
                            break;
                        case 0:
                        case 1:
                            // Every payload key is reduced with the type's single logic value
                            // through mergeValues.
                            JSONObject joMerge = toJson(rList);
                            Iterator<String> jsonIterator = joMerge.keys();

                            while (jsonIterator.hasNext()) {
                                String current = jsonIterator.next();
                                payloadObj.put(current, mergeValues(logicValue, joMerge.getJSONArray(current)));
                            }
                            break;
                        case 2: // payload with the given id
                            // The last restriction whose payloadId matches supplies the whole
                            // payload; with none, the payload stays empty.
                            int payloadId = logicJo.getJSONObject(key).getInt("payloadId");
                            for (Restriction r : rList) {
                                if (r.payloadId == payloadId) {
                                    payloadObj = r.getPayload();
                                }
                            }
                            break;
                        case 3: // payload with the highest hierarchy
                            // The comparison is not strict, so among equal hierarchies the last
                            // restriction wins; a list with only negative hierarchies leaves the
                            // payload empty.
                            int hierarchy = 0;
                            for (Restriction r : rList) {
                                if (r.hierarchy >= hierarchy) {
                                    hierarchy = r.hierarchy;
                                    payloadObj = r.getPayload();
                                }
                            }
                            break;
                    }
                }




                // Sequence numbers run from 1 in HashMap key order, which is not defined, so a
                // type's number can differ between runs.
                Restriction restriction = new Restriction(sequence, key, payloadObj);
                restrictions.add(restriction);

                sequence++;


                // Store the AppLockKnobSet identifiers for later access
                if (restriction.type.equalsIgnoreCase("AppLockKnobSet")) {
                    // Missing or null identifiers, or a value that is not an array, store an empty
                    // identifier list.
                    if (!restriction.getPayload().isNull("identifiers")) {
                        try {
                            JSONArray ids = restriction.getPayload().getJSONArray("identifiers");
                            PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", ids);
                        } catch (Exception e) {
                            PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", new JSONArray());
                            continue;
                        }
                    } else {
                        PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", new JSONArray());
                        continue;
                    }
                }
            }

            // When no merged value set the emergency days, the first RestrictionsKnobSet payload
            // gets 15, which is also the value passed to DistressChecker.
            for (Restriction r : restrictions) {
                // Default distressDaysForEmergencyMode to 15
                if (!risCD && r.type.equalsIgnoreCase("RestrictionsKnobSet")) {
                    JSONObject restrictionsPayload = r.getPayload();
                    restrictionsPayload.put("distressDaysForEmergencyMode", 15);
                    r.setPayload(restrictionsPayload);
                    risCD = true;
                    distressDays = 15;
                }
                if (r.type.equalsIgnoreCase("RestrictionsKnobSet")) {
                    try {
                        // A payload without a boolean forceWiFiWhitelisting prints the exception
                        // and leaves the stored flag as it was.
                        PrefsHelper.putBoolean(this.context, "getPayloadPref", "willHaveForceWifiWhitelisting", r.getPayload().getBoolean("forceWiFiWhitelisting"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // With no RestrictionsKnobSet and no merged days value, the checker below still gets
            // 15 days.
            if (!risCD) { // Default distressDaysForEmergencyMode to 15

                JSONObject distressDaysForEmergencyMode = new JSONObject();
                distressDaysForEmergencyMode.put("distressDaysForEmergencyMode", 15);
                Restriction distressDaysForEmergencyModeRestriction = new Restriction(-1111, "RestrictionsKnobSet", distressDaysForEmergencyMode);
                distressDays = 15;
            }

            // Unboxing throws NullPointerException for a null constructor crc, which the
            // JSONException handler does not catch.
            int crc = crcValue;

            Profile mergedLimits = new Profile("mergedProfile", restrictions);
            mergedLimits.isClearProfile = true;
            try {
                mergedLimits.json.put("isClearProfile", true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The merged profile and the CRC are stored before the distress check, so a re-run
            // started below still finds them.
            PrefsHelper.putString(this.context, "getPayloadPref", "mergedProfile", mergedLimits.json.toString());
            PrefsHelper.putInt(context, "getPayloadPref", "crcProfiles", crc);

            PrefsHelper.putJson(context, "getPayloadPref", "payloadIdByType", lastUsedProfiles);

            boolean clearIsActive = PrefsHelper.getBoolean(this.context, "IxlabexAgentPrefs", "emergency_mode_is_active");

            boolean riseDistress = false;

            // Merge again when the check fails while emergency mode is active
            boolean lastCdStatus = DistressMode.isEnabled(this.context);
            // A new merger with the same inputs starts with forceRun false and lastIp null;
            // returning here leaves the broadcast to that run.
            if (lastCdStatus) {
                DistressChecker packageManagerHelper = new DistressChecker(this.context);
                packageManagerHelper.distressDays = distressDays;

                riseDistress = packageManagerHelper.check(true);

                if ((!riseDistress) && (clearIsActive)) {
                    new ProfileMerger(context, limits, logicVersion, crcValue).start();
                    return;
                }
            }

            // The receiver is sent only the action; the merged profile itself is read from the
            // preferences stored above.
            Intent restrictionsBroadcast = new Intent(AppContext.get(), ProfileMergerReceiver.class);
            restrictionsBroadcast.setAction("mergedProfile");
            AgentContext.get().sendBroadcast(restrictionsBroadcast);
        } catch (JSONException e) {
            e.printStackTrace();
            // Only in clear-device-owner mode is a failed merge reported, and only to CDOReceiver.
            boolean isClearMode = PrefsHelper.getBoolean(this.context, "IxlabexAgentPrefs", "clearDeviceOwnerIsSet");
            if (isClearMode) {
                Intent profileIntent = new Intent(this.context, CDOReceiver.class);
                profileIntent.setAction("clearProfileApplicatedAction");
                this.context.sendBroadcast(profileIntent);
            }
        }
    }

    /** Schedules MergerJob ("cronJob", persisted) to merge the stored profiles again at the given time. */
    private void scheduleCronMerge(Profile profile, Date when) {
        // A job id of -1 means none is free, and the profile then gets no cron merge.
        int jobID = JobHelper.nextJobId();
        if (jobID == -1) {
            return;
        }
        PersistableBundle extras = new PersistableBundle();
        extras.putInt("profileID", profile.id);
        extras.putInt("profileCRC", profile.crc);
        extras.putString("jobType", "cronJob");
        Context cxt = AppContext.get();
        // Latency is clamped at 0, so a start time that has just passed runs the merge as soon as
        // the scheduler allows.
        JobScheduler jobScheduler = (JobScheduler) cxt.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        jobScheduler.schedule(new JobInfo.Builder(jobID, new ComponentName(cxt.getPackageName(), MergerJob.class.getName()))
                .setMinimumLatency(Math.max(0, when.getTime() - System.currentTimeMillis())).setPersisted(true).setExtras(extras).build());
    }

    /**
     * Runs the full merge over all active profiles. A JSONException stops it quietly, with no
     * broadcast and no clear-mode notice.
     */
    private void rescheduleMerge() {
        try {
            try {
                // Old expiration and cron jobs are cancelled before buildRestrictionMap schedules
                // them again from the current profiles; a failure here is printed and the merge
                // goes on.
                JobScheduler jobScheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
                ArrayList<Integer> expirationJobIDS = JobHelper.getJobIds(this.context, "expiration");
                for (int i: expirationJobIDS) jobScheduler.cancel(i);

                ArrayList<Integer> cronJobIDS = JobHelper.getJobIds(this.context, "cronJob");
                for (int i:cronJobIDS) jobScheduler.cancel(i);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Runs before the logic check, so the job scheduling and the stored analytics and
            // applied-profile data are updated even when the method returns below.
            HashMap<String, ArrayList<Restriction>> profileMap = this.buildRestrictionMap();

            String tmpString = PrefsHelper.getString(context, "getPayloadPref", "last_logic_settings");

            // With no logic settings stored yet, no merged profile is written and no broadcast is
            // sent.
            if (tmpString == null || tmpString.isEmpty())
                return;

            JSONObject logicJo = new JSONObject(tmpString);

            ArrayList<Restriction> restrictions = new ArrayList<>();
            JSONObject lastUsedProfiles = new JSONObject();
            int sequence = 1;
            boolean control = false; // set once distressDaysForEmergencyMode has a value
            int distressDays = 0;


            // Each type in the map is reduced as in mergeProfiles; types absent from the logic
            // settings are dropped.
            for (String key : profileMap.keySet()) {
                try {
                    logicJo.get(key);
                } catch (JSONException e) {
                    e.getMessage();
                    continue;
                }

                ArrayList<Restriction> rList = profileMap.get(key);

                JSONArray joLastProfilesApplied = new JSONArray();
                for (Restriction r : rList) {
                    joLastProfilesApplied.put(r.payloadId);
                }

                lastUsedProfiles.put(key, joLastProfilesApplied);

                // As in mergeProfiles, every type needs a logicValue entry, Wi-Fi included, or the
                // whole merge stops.
                int logicValue = logicJo.getJSONObject(key).getInt("logicValue");

                JSONObject payloadObj = new JSONObject();

                if (key.equalsIgnoreCase("WifiKnobSet")) {
                    JSONObject wifiMergedArrays = new JSONObject();
                    // Group restrictions (entries) by the SSID property
                    for (Restriction r : rList) {
                        JSONObject current = r.getPayload();
                        // A later restriction with the same SSID replaces the earlier one; a
                        // payload without wifiSSID aborts the merge.
                        wifiMergedArrays.put(current.getString("wifiSSID"), current);
                    }

                    restrictions.add(new Restriction(sequence, key, wifiMergedArrays));
                    sequence++;
                    continue;


                } else {
                    switch (logicValue) {
                        case -1: // per-parameter logic from "payloadParams"
                            // Keys without a "payloadParams" entry default to logic 1.
                            JSONObject knobMergedArrays = toJson(rList);
                            Iterator<String> iter = knobMergedArrays.keys();

                            while (iter.hasNext()) {
                                String pp = iter.next();
                                JSONObject payloadParamsJo = new JSONObject();
                                if (logicJo.getJSONObject(key).getJSONObject("payloadParams").has(pp)) {
                                    payloadParamsJo = logicJo.getJSONObject(key).getJSONObject("payloadParams").getJSONObject(pp);
                                } else {
                                    payloadParamsJo.put("logicValue", 1);
                                }

                                JSONArray values = knobMergedArrays.getJSONArray(pp);
                                int logicId = payloadParamsJo.getInt("logicValue");

                                // Smallest positive day count wins, then 0, otherwise -1. Example:
                                // [10,0] gives 10.
                                if (pp.equalsIgnoreCase("distressDaysForEmergencyMode")) {
                                    int emergencyDays = -1;
                                    boolean tripped = false;
                                    control = true;
                                    for (int i = 0; i < values.length(); i++) {
                                        int numOfDays = values.getInt(i);
                                        if (numOfDays > 0) {
                                            if ((numOfDays < emergencyDays) || (emergencyDays < 0))
                                                emergencyDays = numOfDays;
                                        } else if (numOfDays == 0) {
                                            tripped = true;
                                        }
                                    }
                                    if ((emergencyDays < 0) && tripped)
                                        emergencyDays = 0;

                                    payloadObj.put(pp, emergencyDays);
                                    distressDays = emergencyDays;
                                    continue;
                                }

                                switch (logicId) {
                                    case 0:
                                    case 1:
                                        payloadObj.put(pp, mergeValues(logicId, values));
                                        break;
                                    case 2: // value from the payload with the given id
                                        // With several matches the last restriction in profile
                                        // order supplies the value.
                                        int payloadId = payloadParamsJo.getInt("payloadId");
                                        for (Restriction r : rList) {
                                            if (r.payloadId == payloadId) {
                                                payloadObj.put(pp, r.getPayload().get(pp));
                                            }
                                        }
                                        break;
                                    case 3: // higher hierarchy, or a value where there was none yet
                                        // Same rule as mergeProfiles: a higher hierarchy, or a
                                        // non-null string where no usable value is held yet.
                                        int hierarchy = 0;
                                        for (Restriction r : rList) {
                                            String currentValue, otherValue;
                                            try {
                                                currentValue = (String) payloadObj.get(pp);
                                            } catch (Exception e) {
                                                currentValue = null;
                                            }
                                            try {
                                                otherValue = (String) r.getPayload().get(pp);
                                            } catch (Exception e) {
                                                otherValue = null;
                                            }
                                            if ((r.hierarchy > hierarchy) || (currentValue == null || currentValue.equalsIgnoreCase("null")) && (otherValue != null && !otherValue.equalsIgnoreCase("null"))) {

                                                try {
                                                    payloadObj.put(pp, r.getPayload().get(pp));
                                                    hierarchy = r.hierarchy;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        // Invalid logic value
                                }
                            }
                            break;
                        case 0:
                        case 1:
                            // Both logic 0 and 1 reduce every key through mergeValues with the
                            // type's logic value.
                            JSONObject joMerge = toJson(rList);

                            Iterator<String> jsonIterator = joMerge.keys();

                            while (jsonIterator.hasNext()) {
                                String current = jsonIterator.next();
                                payloadObj.put(current, mergeValues(logicValue, joMerge.getJSONArray(current)));
                            }
                            break;
                        case 2: // payload with the given id
                            // The last matching payloadId supplies the whole payload; with no
                            // match the payload stays empty.
                            int payloadId = logicJo.getJSONObject(key).getInt("payloadId");
                            for (Restriction r : rList) {
                                if (r.payloadId == payloadId) {
                                    payloadObj = r.getPayload();
                                }
                            }
                            break;
                        case 3: // payload with the highest hierarchy
                            // The comparison is not strict, so the last of equal hierarchies wins.
                            int hierarchy = 0;
                            for (Restriction r : rList) {
                                if (r.hierarchy >= hierarchy) {
                                    hierarchy = r.hierarchy;
                                    payloadObj = r.getPayload();
                                }
                            }
                            break;
                    }
                }


                // Every merged type is numbered from 1 in HashMap key order.
                Restriction restriction = new Restriction(sequence, key, payloadObj);
                restrictions.add(restriction);

                sequence++;


                // Store the AppLockKnobSet identifiers for later access
                if (restriction.type.equalsIgnoreCase("AppLockKnobSet")) {
                    // Unlike mergeProfiles, the loop goes on to the wallpaper check after storing
                    // the identifiers.
                    if (!restriction.getPayload().isNull("identifiers")) {
                        try {
                            JSONArray ids = restriction.getPayload().getJSONArray("identifiers");
                            PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", ids);
                        } catch (Exception e) {
                            PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", new JSONArray());
                        }
                    } else {
                        PrefsHelper.putJson(this.context, "getPayloadPref", "appLockIdentifiers", new JSONArray());
                    }
                }

                // An abort here comes after jobs, applied-profile data and identifiers were
                // stored, but before the merged profile is written.
                if (restriction.type.equalsIgnoreCase("WallpaperKnobSet")) {
                    // Aborts the merge when the wallpaper has no image URL
                    restriction.getPayload().getString("imageUrl");
                }
            }

            // The 15-day default goes only into the first RestrictionsKnobSet payload and only
            // when no merged days value exists.
            for (Restriction r : restrictions) {
                // Default distressDaysForEmergencyMode to 15
                if (!control && r.type.equalsIgnoreCase("RestrictionsKnobSet")) {
                    JSONObject restrictionsPayload = r.getPayload();
                    restrictionsPayload.put("distressDaysForEmergencyMode", 15);
                    r.setPayload(restrictionsPayload);
                    distressDays = 15;
                    control = true;
                }
                if (r.type.equalsIgnoreCase("RestrictionsKnobSet")) {
                    try {
                        // Only a boolean forceWiFiWhitelisting updates the stored flag; otherwise
                        // the exception is printed.
                        PrefsHelper.putBoolean(this.context, "getPayloadPref", "willHaveForceWifiWhitelisting", r.getPayload().getBoolean("forceWiFiWhitelisting"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // With no RestrictionsKnobSet and no merged days value, the checker below still gets
            // 15 days.
            if (!control) { // Default distressDaysForEmergencyMode to 15

                JSONObject distressDaysForEmergencyMode = new JSONObject();
                distressDaysForEmergencyMode.put("distressDaysForEmergencyMode", 15);
                Restriction distressDaysForEmergencyModeRestriction = new Restriction(-1111, "RestrictionsKnobSet", distressDaysForEmergencyMode);
                distressDays = 15;
            }

            int crc = crcValue;

            // Unlike the clear-profile merge, this profile is not marked as a clear profile.
            Profile mergedLimits = new Profile("mergedProfile", restrictions);

            // Stored before the distress check, so a re-run started below finds the same merged
            // profile and CRC.
            PrefsHelper.putString(this.context, "getPayloadPref", "mergedProfile", mergedLimits.json.toString());
            PrefsHelper.putInt(context, "getPayloadPref", "crcProfiles", crc);

            PrefsHelper.putJson(context, "getPayloadPref", "payloadIdByType", lastUsedProfiles);

            boolean clearIsActive = PrefsHelper.getBoolean(this.context, "IxlabexAgentPrefs", "emergency_mode_is_active");

            boolean riseDistress = false;

            // Merge again when the check fails while emergency mode is active
            boolean lastCdStatus = DistressMode.isEnabled(this.context);
            // When the check fails while emergency mode is active, a fresh merger restarts the
            // whole flow and this run sends no broadcast.
            if (lastCdStatus) {
                DistressChecker packageManagerHelper = new DistressChecker(this.context);
                packageManagerHelper.distressDays = distressDays;

                riseDistress = packageManagerHelper.check(true);

                if ((!riseDistress) && (clearIsActive)) {
                    new ProfileMerger(context, limits, logicVersion, crcValue).start();
                    return;
                }
            }

            // ProfileMergerReceiver gets only the action and reads the merged profile from the
            // preferences.
            Intent restrictionsBroadcast = new Intent(AppContext.get(), ProfileMergerReceiver.class);
            restrictionsBroadcast.setAction("mergedProfile");
            AgentContext.get().sendBroadcast(restrictionsBroadcast);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
