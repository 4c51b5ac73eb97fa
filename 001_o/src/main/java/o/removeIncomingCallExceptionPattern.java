/*
 * Maps portal input-source labels to SDK source items, with a priority that settles the cases
 * where several labels share one item. Hdmi and Hdmi1 both map to HDMI1, and Android and Usb both
 * map to ANDROID. Entries built with the two-argument constructor get priority 0. of() scans every
 * constant, collects those whose item matches by identity, and returns the one with the smallest
 * priority. It returns null when none match.
 */
package o;

import com.renvivex.sdk.interfaces.ISDKSourceHelper.SDKSourceItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public enum removeIncomingCallExceptionPattern {

    Hdmi(PortalLabel.INPUT_SOURCE_HDMI, SDKSourceItem.HDMI1, 2),
    Hdmi1(PortalLabel.INPUT_SOURCE_HDMI1, SDKSourceItem.HDMI1, 1),
    Hdmi2(PortalLabel.INPUT_SOURCE_HDMI2, SDKSourceItem.HDMI2),
    Hdmi3(PortalLabel.INPUT_SOURCE_HDMI3, SDKSourceItem.HDMI3),
    Hdmi4(PortalLabel.INPUT_SOURCE_HDMI4, SDKSourceItem.HDMI4),
    Dp(PortalLabel.INPUT_SOURCE_DP, SDKSourceItem.DP),
    Pc(PortalLabel.INPUT_SOURCE_PC, SDKSourceItem.PC),
    Dvd(PortalLabel.INPUT_SOURCE_DVD, SDKSourceItem.DVD),
    AndroidSlot(PortalLabel.INPUT_SOURCE_ANDROID_SLOT, SDKSourceItem.ANDROID_SLOT),
    Vga1(PortalLabel.INPUT_SOURCE_VGA1, SDKSourceItem.VGA1),
    Vga2(PortalLabel.INPUT_SOURCE_VGA2, SDKSourceItem.VGA2),
    Ypbpr(PortalLabel.INPUT_SOURCE_YPBPR, SDKSourceItem.YPbPr),
    Av(PortalLabel.INPUT_SOURCE_AV, SDKSourceItem.AV),
    Atv(PortalLabel.INPUT_SOURCE_ATV, SDKSourceItem.ATV),
    Dtv(PortalLabel.INPUT_SOURCE_DTV, SDKSourceItem.DTV),
    Android(PortalLabel.INPUT_SOURCE_ANDROID, SDKSourceItem.ANDROID, 1),
    Record(PortalLabel.INPUT_SOURCE_RECORD, SDKSourceItem.RECORD),
    TypeC1(PortalLabel.INPUT_SOURCE_TYPEC1, SDKSourceItem.TYPE_C1),
    TypeC2(PortalLabel.INPUT_SOURCE_TYPEC2, SDKSourceItem.TYPE_C2),
    Usb(PortalLabel.INPUT_SOURCE_USB, SDKSourceItem.ANDROID, 2),
    None(PortalLabel.INPUT_SOURCE_NONE, SDKSourceItem.NONE);

    public PortalLabel inputSource;
    public SDKSourceItem sourceItem;
    /**
     * Read only inside of(), where a lower value wins; 0 is the default.
     */
    private int priority;

    removeIncomingCallExceptionPattern(PortalLabel inputSource, SDKSourceItem sourceItem) {
        this.inputSource = inputSource;
        this.sourceItem = sourceItem;
        this.priority = 0;
    }

    removeIncomingCallExceptionPattern(PortalLabel iS, SDKSourceItem sI, int priority) {
        this.inputSource = iS;
        this.sourceItem = sI;
        this.priority = priority;
    }

    public static removeIncomingCallExceptionPattern of(SDKSourceItem source) {
        List<removeIncomingCallExceptionPattern> collects = new ArrayList<>();
        for (removeIncomingCallExceptionPattern isc : removeIncomingCallExceptionPattern.values()) {
            if (isc.sourceItem == source) {
                collects.add(isc);
            }
        }
        // An item that no constant carries yields null instead of an exception.
        if (collects.size() == 0) {
            return null;
        }
        // Of all entries mapped to the item, the one with the lowest priority value wins
        Collections.sort(collects, (o1, o2) -> Integer.compare(o1.priority, o2.priority));
        return collects.get(0);
    }
}
