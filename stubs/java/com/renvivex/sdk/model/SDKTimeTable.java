// Stand-in for the board vendor's OpenSDK (not served by any registry): a time of day and the
// week days on which it applies, one side of a power control task.
package com.renvivex.sdk.model;

import java.util.ArrayList;
import java.util.List;

public class SDKTimeTable {
    public int hour;
    public int minute;
    public List<SDKWeekDay> weekDays;

    private SDKTimeTable() {
    }

    public static SDKTimeTable newInstance(int hour, int minute, List<SDKWeekDay> weekDays) {
        SDKTimeTable table = new SDKTimeTable();
        table.hour = hour;
        table.minute = minute;
        table.weekDays = new ArrayList<>(weekDays);
        return table;
    }
}
