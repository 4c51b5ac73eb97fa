package o;

/** State of the device's enterprise licence, as stored under IxlabexAgentPrefs knoxLicenseStatus. */
public enum LicenseStatus {
    None(0),
    Active(1),
    Error(2);

    public final int code;

    LicenseStatus(int code) {
        this.code = code;
    }

    /** The status with this code; None for any other. */
    public static LicenseStatus fromValue(int code) {
        for (LicenseStatus status : values()) {
            if (status.code == code) return status;
        }
        return None;
    }

    /** The status with this code written as text (or its name); None for any other. */
    public static LicenseStatus fromValue(String value) {
        if (value == null) return None;
        for (LicenseStatus status : values()) {
            if (status.name().equalsIgnoreCase(value)) return status;
        }
        try {
            return fromValue(Integer.parseInt(value.trim()));
        } catch (NumberFormatException e) {
            return None;
        }
    }
}
