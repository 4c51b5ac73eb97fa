package o;

import java.util.ArrayList;

/** Result of a {@link UrlSizeProbe} run: the URLs within the size limit and the last URL taken. */
public interface UrlProbeCallback {
    void onProbeFinished(boolean flag, int group, ArrayList<String> found, String lastUrl);
}
