// Stand-in for the board vendor's OpenSDK (not served by any registry): a day of the week in a
// power schedule, Sunday first as the schedule's weekday masks count them.
package com.renvivex.sdk.model;

public enum SDKWeekDay {
    SUNDAY,
    MONDAY,
    TUESDAY,
    WEDNESDAY,
    THURSDAY,
    FRIDAY,
    SATURDAY
}
