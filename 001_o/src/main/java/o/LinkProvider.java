package o;

/** The link the setup screens offer: the organisation's privacy page from the configuration. */
public class LinkProvider {

    public static String getLinkToOpen() {
        return PrefsHelper.getString(ContextProvider.get(), "IxlabexAgentPrefs", "PrivacyPref");
    }
}
