/*
 * Puts a shortcut on the home screen that opens a URL, taking "url", "label" and "base64Img" from
 * the intent given to setIntent, which must be called before apply. From API 26 it publishes a
 * dynamic shortcut through ShortcutManager, with the URL as its id, and asks the launcher to pin
 * it. Earlier versions send the launcher an INSTALL_SHORTCUT broadcast. When the intent has an
 * "actionId" extra, the result goes to ActionReporter as "WebclipAction": null on success, or
 * error text starting with "[#1]" or "[#2]".
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import java.util.Arrays;

public final class WebclipSetting implements KioskSetting {
    private Context context;
    private Intent intent;

    @Override
    public final void apply(Context context) {
        Context appContext;
        String actionName;
        this.context = context;
        String url = this.intent.getStringExtra("url");
        String label = this.intent.getStringExtra("label");
        // Base64 flag 0 is the default alphabet. These decode steps run outside the try below, so
        // anything they throw leaves apply without a report.
        byte[] imageBytes = Base64.decode(this.intent.getStringExtra("base64Img"), 0);
        Bitmap icon = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);
        if (Build.VERSION.SDK_INT >= 26) {
            try {
                ShortcutManager shortcutManager = this.context.getSystemService(ShortcutManager.class);
                // setDynamicShortcuts replaces the app's whole dynamic shortcut list, so only this
                // web clip stays. An empty label falls back to the URL for both labels. A null
                // label throws here and is reported as "[#2]".
                shortcutManager.setDynamicShortcuts(Arrays.asList(new ShortcutInfo.Builder(this.context, url).setShortLabel(label.isEmpty() ? url : label).setLongLabel(label.isEmpty() ? url : label).setIcon(Icon.createWithBitmap(icon)).setIntent(new Intent("android.intent.action.VIEW", Uri.parse(url))).build()));
                if (shortcutManager.isRequestPinShortcutSupported()) {
                    // The pin request gives only the id, which refers to the dynamic shortcut just
                    // published under the same URL.
                    ShortcutInfo pinInfo = new ShortcutInfo.Builder(this.context, url).build();
                    // The result intent is broadcast back to this app if the launcher accepts the
                    // pin.
                    shortcutManager.requestPinShortcut(pinInfo, PendingIntent.getBroadcast(this.context, 0, shortcutManager.createShortcutResultIntent(pinInfo), 0).getIntentSender());
                    if (this.intent.hasExtra("actionId")) {
                        // Success is reported once the pin is requested, before the user has
                        // confirmed it on the launcher.
                        ActionReporter.report(AppContextHolder.getContext(), this.intent.getStringExtra("actionId"), "WebclipAction", null);
                    }
                } else if (this.intent.hasExtra("actionId")) {
                    // The launcher cannot pin shortcuts, so the action is reported with the "[#1]"
                    // error and no shortcut is pinned.
                    ActionReporter.report(AppContextHolder.getContext(), this.intent.getStringExtra("actionId"), "WebclipAction", "[#1] Weblicps are not supported");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any failure on the API 26+ path is reported with the "[#2]" prefix followed by
                // the exception message.
                String errorMessage = "[#2] - " + e.getMessage();
                if (this.intent.hasExtra("actionId")) {
                    ActionReporter.report(AppContextHolder.getContext(), this.intent.getStringExtra("actionId"), "WebclipAction", errorMessage);
                    return;
                }
                return;
            }
        } else {
            // Before Android 8.0 the shortcut is requested from the launcher by broadcast
            Intent viewIntent = new Intent("android.intent.action.VIEW", Uri.parse(url));
            viewIntent.addFlags(268435456);
            viewIntent.addFlags(67108864);
            Intent shortcutIntent = new Intent();
            shortcutIntent.putExtra("android.intent.extra.shortcut.INTENT", viewIntent);
            // An empty label falls back to the URL here too; a null label throws, and nothing on
            // this path catches it.
            if (label.isEmpty()) {
                shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", url);
            } else {
                shortcutIntent.putExtra("android.intent.extra.shortcut.NAME", label);
            }
            shortcutIntent.putExtra("android.intent.extra.shortcut.ICON", icon);
            shortcutIntent.setAction("com.android.launcher.action.INSTALL_SHORTCUT");
            // The broadcast gives no result back, so the success report below is sent whether or
            // not the launcher added the shortcut.
            this.context.sendBroadcast(shortcutIntent);
            if (this.intent.hasExtra("actionId")) {
                String actionId = this.intent.getStringExtra("actionId");
                appContext = AppContextHolder.getContext();
                actionName = "WebclipAction";
                ActionReporter.report(appContext, actionId, actionName, null);
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
    }
}
