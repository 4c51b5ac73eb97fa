package o;

/** The answer of {@link ProfileAccess#addProfiles()}. */
public class AddProfilesResult {
    public boolean success;
}
