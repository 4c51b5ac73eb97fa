package report;

import common.SerialNumberProvider;

/** Another name the report uses for the device serial number ({@link SerialNumberProvider}). */
public final class SerialNumberSource {
    private SerialNumberSource() {
    }

    public static String getSerialNumber() {
        return SerialNumberProvider.getSerialNumber();
    }
}
