/*
 * Opens the stored link with a VIEW intent, first restricted to one fixed browser package.
 */
package o;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class OpenLinkListener implements View.OnClickListener {
    private String link;
    private Context context;
    
    OpenLinkListener(final String url, final Context ctx) {
        link = url;
        context = ctx;
    }
    
    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
        intent.addFlags(268435456);
        intent.setPackage("com.android.chrome");
        try {
            context.startActivity(intent);
        }
        catch (ActivityNotFoundException ex) {
            // If that package cannot handle the intent, the restriction is cleared so any matching
            // app may open the link. A second failure is silently ignored.
            intent.setPackage((String)null);
            try {
                context.startActivity(intent);
            }
            catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
