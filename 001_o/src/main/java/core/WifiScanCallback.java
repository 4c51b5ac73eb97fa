package core;

import java.util.ArrayList;

/** Result of one Wi-Fi scan started by {@link WifiScanner}. */
public interface WifiScanCallback {

    /** The SSIDs in range (without quotes). */
    void onScanResults(ArrayList<String> scanResults);

    void onScanFailed();
}
