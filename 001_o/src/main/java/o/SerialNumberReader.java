package o;

import common.SerialNumberProvider;

/** Another name the callers use for the device serial number ({@link SerialNumberProvider}). */
public final class SerialNumberReader {

    private SerialNumberReader() {
    }

    public static String serialNumber() {
        return SerialNumberProvider.getSerialNumber();
    }
}
