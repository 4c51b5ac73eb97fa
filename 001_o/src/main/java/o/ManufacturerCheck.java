/*
 * Reports whether Build.MANUFACTURER matches, ignoring case, any name in a fixed list that holds
 * only "Xiaomi".
 */
package o;

import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class ManufacturerCheck {
    private static final ArrayList<String> MANUFACTURERS = new ArrayList<>(Arrays.asList("Xiaomi"));

    public static boolean isXiaomiDevice() {
        String manufacturer = Build.MANUFACTURER;
        // A null or empty manufacturer returns false before the list is scanned.
        if (manufacturer == null || manufacturer.isEmpty()) {
            return false;
        }
        Iterator<String> it = MANUFACTURERS.iterator();
        while (it.hasNext()) {
            try {
                // Matching ignores case, so "XIAOMI" also returns true.
                if (manufacturer.equalsIgnoreCase(it.next())) {
                    return true;
                }
            } catch (Exception ex) {

            }
        }
        return false;
    }
}
