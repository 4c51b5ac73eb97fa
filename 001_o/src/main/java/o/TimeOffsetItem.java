/*
 * Reports timeOffset in whole seconds: the offset from TimeReceiver divided by 1000, so 2500
 * becomes 2.
 */
package o;

import eu.ixlabex.mdmagentoem.receiver.TimeReceiver;

public final class TimeOffsetItem extends ReportItem {
    public TimeOffsetItem() {
        super("timeOffset", new LongValue(TimeReceiver.getTimeOffset(DeviceState.getContext()) / 1000L));
    }
}
