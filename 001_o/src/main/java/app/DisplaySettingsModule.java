/*
 * Collects display and power settings into this report section. The constructor reads each value
 * from the ConfigStore stores and a few providers, wraps it in a typed value object and adds it
 * under a fixed key, in a fixed order that ends with a SuccessEntry. Every Result read follows one
 * pattern: Empty becomes null, Success yields its value cast to the expected type, and any other
 * subtype throws NoWhenBranchMatchedException. bootEntry reads the boot schedule the same way.
 * Both it and the shutdown schedule yield a null entry when their map is absent, and that null is
 * still passed to addEntry.
 */
package app;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import kotlin.NoWhenBranchMatchedException;

public final class DisplaySettingsModule extends ReportSection {

    public DisplaySettingsModule() {
        // The converted source items are wrapped as a list value under "noSignalShutdownMinutes".
        List<ConfigItem> configItems = ItemConverter.fromSource(SettingsSource.load());
        ItemList code = new ItemList(configItems);
        addEntry(new ReportEntry("noSignalShutdownMinutes", code));
        VpnProfile arrowKeysDisabled = VpnProfileProvider.current();
        // This is true only when a current profile exists and is not VpnProfile.NoPc, so a null
        // profile gives false rather than null.
        Boolean allowed = arrowKeysDisabled != null && arrowKeysDisabled != VpnProfile.NoPc;
        BooleanValue policy = new BooleanValue(allowed);
        addEntry(new ReportEntry("hasPcModule", policy));
        VpnProfile cursor = VpnProfileProvider.current();
        ProfileNames localizer = ProfileNames.INSTANCE;
        // The profile is fetched again here rather than reused from above, so the name comes from
        // the provider's value at this point.
        String profileName = ProfileNames.nameOf(cursor);
        StringValue restriction = new StringValue(profileName);
        addEntry(new ReportEntry("pcStatus", restriction));
        List<VpnContext> channels = DnsServers.servers();
        // keeps only the inputs that ItemFilter lets through
        List mutableList = (List) androidx.activity.R.MediaBrowserCompat$CustomActionResultReceiver(channels == null
                ? new ArrayList() : channels).IconCompatParcelizer(new ItemFilter(this))
                .RemoteActionCompatParcelizer(ListCollectors.toList());
        // A null server list is replaced by an empty one before filtering, so this entry is always
        // added, possibly as an empty list.
        ItemList channelList = new ItemList(mutableList);
        addEntry(new ReportEntry("inputVideoSources", channelList));
        Result rtcTime = ConfigStore.primary().getText();
        Boolean backlight = null;
        String str;
        // When the store has no value the entry is still added, holding a null string, and only an
        // unexpected Result subtype aborts the whole constructor.
        if (rtcTime instanceof Result.Empty) {
            str = null;
        } else {
            if (!(rtcTime instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            str = (String) rtcTime.value;
        }
        StringValue rtcTimeValue = new StringValue(str);
        addEntry(new ReportEntry("rtcTime", rtcTimeValue));
        ScheduleHelper scheduleHelper = ScheduleHelper.INSTANCE;
        Result standbyTime = ConfigStore.primary().getNumber();
        Integer standbyMinutes;
        if (standbyTime instanceof Result.Empty) {
            standbyMinutes = null;
        } else {
            if (!(standbyTime instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            standbyMinutes = (Integer) standbyTime.value;
        }
        // The raw minutes, which may be null, pass through ScheduleHelper.normalize before they
        // are reported.
        Integer normalized = ScheduleHelper.normalize(standbyMinutes);
        NumberValue standbyValue = new NumberValue(normalized);
        addEntry(new ReportEntry("noOperationStandbyTime", standbyValue));
        // It is added between the standby time and the shutdown schedule, which keeps the entries
        // in this order.
        addEntry(bootEntry());
        Result rtcMap = ConfigStore.primary().getRtcMap();
        Map map;
        if (rtcMap instanceof Result.Empty) {
            map = null;
        } else {
            if (!(rtcMap instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            map = (Map) rtcMap.value;
        }
        ReportEntry flag;
        // When there is no shutdown map, flag stays null and no "rtcShutdownTime" value is built.
        if (map == null) {
            flag = null;
        } else {
            // If the key is missing, String.valueOf turns the null into the text "null" before it
            // is split.
            List<String> parts = ItemConverter.split(String.valueOf((String) map.get("rtcshutdowndate")));
            // When there are no date parts the entry is reported as the literal "No" instead of a
            // list.
            if (parts.isEmpty()) {
                AppContext.context();
                StringValue noValue = new StringValue("No");
                flag = new ReportEntry("rtcShutdownTime", noValue);
            } else {
                // date parts joined with "-", followed by the shutdown time
                List<ConfigItem> itemList = ItemConverter.toItems(Arrays.asList(new String[]{androidx.activity.R.RemoteActionCompatParcelizer("-",
                        parts),
                        ItemConverter.quote(String.valueOf((String) map.get("rtcshutdowntime")))}));
                // The list holds two items, the joined date and the quoted shutdown time.
                ItemList itemList2 = new ItemList(itemList);
                flag = new ReportEntry("rtcShutdownTime", itemList2);
            }
        }
        addEntry(flag);
        Result shutdownStatus = ConfigStore.primary().getFlag();
        Boolean shutdownFlag;
        if (shutdownStatus instanceof Result.Empty) {
            shutdownFlag = null;
        } else {
            if (!(shutdownStatus instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            shutdownFlag = (Boolean) shutdownStatus.value;
        }
        BooleanValue shutdownValue = new BooleanValue(shutdownFlag);
        addEntry(new ReportEntry("noOperationShutdownStatus", shutdownValue));
        // Source auto jump is read from the secondary store, while the earlier flags come from the
        // primary store.
        Result autoJump = ConfigStore.secondary().getFlag();
        Boolean autoJumpFlag;
        if (autoJump instanceof Result.Empty) {
            autoJumpFlag = null;
        } else {
            if (!(autoJump instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            autoJumpFlag = (Boolean) autoJump.value;
        }
        BooleanValue autoJumpValue = new BooleanValue(autoJumpFlag);
        addEntry(new ReportEntry("sourceAutoJump", autoJumpValue));
        // The Result's value is taken directly here. A null context reports the boot source as
        // "Last", and otherwise ScheduleHelper.describe supplies the name.
        VpnContext context = (VpnContext) ConfigStore.secondary().getVpnContext().value;
        String name;
        if (context == null) {
            name = "Last";
        } else {
            ScheduleHelper helper = ScheduleHelper.INSTANCE;
            name = ScheduleHelper.describe(context);
        }
        StringValue bootSource = new StringValue(name);
        addEntry(new ReportEntry("bootSource", bootSource));
        Result backlightStatus = ConfigStore.tertiary().getFlag();
        // backlight starts as null, so an Empty result leaves the reported value null.
        if (!(backlightStatus instanceof Result.Empty)) {
            if (!(backlightStatus instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            backlight = (Boolean) backlightStatus.value;
        }
        BooleanValue backlightValue = new BooleanValue(backlight);
        addEntry(new ReportEntry("backlightStatus", backlightValue));
        // The success marker is appended last, after every setting entry.
        addEntry(new SuccessEntry());
    }

    /**
     * Returns null when the boot map is absent and a "No" entry when the day cannot be resolved.
     * Otherwise it returns a two-item list of the weekday name and the quoted boot time.
     */
    private static ReportEntry bootEntry() {
        Result bootMap = ConfigStore.primary().getBootMap();
        Map map;
        if (bootMap instanceof Result.Empty) {
            map = null;
        } else {
            if (!(bootMap instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            map = (Map) bootMap.value;
        }
        if (map == null) {
            return null;
        }
        String bootDate;
        try {
            // rtcbootdate is an index into the week starting on Sunday
            String p0 = String.valueOf(map.get("rtcbootdate"));
            // For example, "0" selects the first listed day. A missing key becomes "null" and
            // fails parseInt, and an index past the end of the list throws
            // IndexOutOfBoundsException.
            bootDate = ((Weekday) Weekday.listFrom(Weekday.Sunday).get(Integer.parseInt(p0))).toString();
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            AppContext.context();
            StringValue noValue = new StringValue("No");
            return new ReportEntry("rtcBootTime", noValue);
        }
        List<ConfigItem> itemList = ItemConverter.toItems(Arrays.asList(new String[]{bootDate,
                ItemConverter.quote(String.valueOf((String) map.get("rtcboottime")))}));
        ItemList itemList2 = new ItemList(itemList);
        return new ReportEntry("rtcBootTime", itemList2);
    }
}
