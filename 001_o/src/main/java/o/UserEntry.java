package o;

/**
 * One user of the device for the users list: its serial number, type (0 the primary user, 1 a
 * profile, 2 a secondary user), whether it is the logged-in user, and the name stored for it.
 * The name may be set after construction; info is what the report writes ({@link UserReportItem}).
 */
public final class UserEntry {
    public final String serialNumber;
    public final int type;
    public final boolean loggedIn;
    public String name;
    public final UserEntry info;

    public UserEntry(String serialNumber, int type, boolean loggedIn) {
        this.serialNumber = serialNumber;
        this.type = type;
        this.loggedIn = loggedIn;
        this.info = this;
    }
}
