/*
 * Opens another installed app by its launch intent. If the package is absent, the null intent
 * makes startActivity throw, and that exception is only printed.
 */
package o;

import android.content.Context;
import android.view.View;

final class OpenEasiFinderListener implements View.OnClickListener {
    private  Context context;
    
    OpenEasiFinderListener(final Context ctx) {
        context = ctx;
    }
    
    @Override
    public void onClick(final View view) {
        try {
            context.startActivity(context.getPackageManager().getLaunchIntentForPackage("com.renvivex.easifinder"));
        }
        catch (Exception obj) {
            obj.printStackTrace();
        }
    }
}
