package o;

import android.content.Context;

/** The privacy page: the configuration's privacyUrl, else the organisation's privacy link. */
public class PrivacyPolicy {

    public static String getUrl() {
        Context context = ContextProvider.get();
        String url = PrefsHelper.getString(context, "WhiteLabelPrefs", "privacyUrl");
        return url == null || url.isEmpty() ? LinkProvider.getLinkToOpen() : url;
    }
}
