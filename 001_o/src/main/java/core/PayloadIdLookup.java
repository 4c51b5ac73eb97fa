package core;

import android.content.Context;

import java.util.List;

import o.DeviceHelper;

/** The payload ids of one knob set type in the received profiles. */
public final class PayloadIdLookup {

    private PayloadIdLookup() {
    }

    public static List<Integer> findIds(Context context, String knobSetType) {
        return DeviceHelper.getRestrictionIdsForName(context, knobSetType);
    }
}
