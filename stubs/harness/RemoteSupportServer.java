// Stand-in for the remote-support server (a server that commands other machines): it only makes the
// screen-share request that reaches the agent; the agent's consent screens, licence check and sharing
// service run as they are.
package harness;

import android.content.Context;
import android.content.Intent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The support operator asks to see the device's screen (and, with control, to tap and draw on it). */
public final class RemoteSupportServer {

    private RemoteSupportServer() {
    }

    public static Intent shareRequest(Context app, boolean control) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new Intent().setClassName(app, "eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("askControl", control)
                .putExtra("askDraw", control)
                .putExtra("createdAt", iso.format(new Date()));
    }
}
