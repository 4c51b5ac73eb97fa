package o;

/** The answer of {@link ProfileAccess#changeProfiles()}. */
public class ChangeProfilesResult {
    public boolean success;
}
