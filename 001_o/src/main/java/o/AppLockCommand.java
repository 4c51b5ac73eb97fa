/*
 * Parses an app lock payload in the constructor and, when the agent is enabled, relays it to
 * CommandReceiver as a single broadcast. The constructor first sends a start broadcast to
 * PayloadApplicationReceiver, tagged with a fresh random payloadUuid and payload type 3. It then
 * makes one pass over the payload keys to fill the fields, normalises empty values, and sends the
 * appLockCommand broadcast with the same UUID. A JSON error on a key produces a payloadFail
 * broadcast without stopping the pass. When the agent is disabled, nothing happens beyond the
 * superclass constructor.
 */
package o;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Iterator;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * {@link PayloadCommand} that parses an app lock payload and forwards it to {@link CommandReceiver}.
 */
public final class AppLockCommand extends PayloadCommand {

  private static final String CALLER = "AppLockKnobset";
  private String identifier;
  private JSONArray identifiers;
  private String forceUnlockPassword;
  private boolean showHomeButton;
  private boolean showOverviewButton;
  private boolean enableGlobalActionDialog;
  private boolean enableNotificationApps;
  private boolean enableStatusBarSystemInfo;
  private boolean forceOpeningApp;
  private boolean allowKioskVolume;
  private JSONArray permittedServices;
  private boolean enableLockScreen;
  /**
   * Static, so all instances share it: each enabled construction replaces it, and the start, fail
   * and command broadcasts read whatever value is current.
   */
  private static int payloadUuid;

  /**
   * Taken from ContextHolder when the object is built; the start and fail intents instead use
   * AppContext.get() as their package context.
   */
  private Context context = ContextHolder.getContext();

  @SuppressWarnings("unchecked")
  public AppLockCommand(String identifier) {
    super(identifier);

    if (AgentStatus.isEnabled(context)) {
      // nextInt(Integer.MAX_VALUE) yields a value from 0 to Integer.MAX_VALUE - 1, so the UUID is
      // never negative.
      AppLockCommand.payloadUuid = new Random().nextInt(Integer.MAX_VALUE);

      final Intent broadcastBeforePayload =
          new Intent(AppContext.get(), PayloadApplicationReceiver.class);
      broadcastBeforePayload.setAction("startPayloadAction");
      broadcastBeforePayload.putExtra("payloadUuid",
          AppLockCommand.payloadUuid);
      broadcastBeforePayload
          .putExtra("payloadType", 3);
      context.sendBroadcast(broadcastBeforePayload);

      // These are the defaults for keys the payload omits: every flag is false and permitted
      // services is an empty list, while identifier, identifiers and forceUnlockPassword stay
      // null.
      this.showHomeButton = false;
      this.showOverviewButton = false;
      this.enableGlobalActionDialog = false;
      this.enableNotificationApps = false;
      this.enableStatusBarSystemInfo = false;
      this.enableLockScreen = false;
      this.permittedServices = new JSONArray();
      this.forceOpeningApp = false;
      this.allowKioskVolume = false;
      // Keys not named in the switch are ignored. The try sits inside the loop, so a bad value for
      // one key stops only that key. For example, showHomeButton given as "yes" makes getBoolean
      // throw, one failure broadcast is sent, the field keeps false, and parsing goes on with the
      // next key.
      for (final Iterator<String> it = payload.keys(); it.hasNext(); ) {
        try {
          final String key = it.next();
          switch (key) {
            case "identifier":
              this.identifier = payload.getString(key);
              break;
            case "identifiers":
              // Any exception here is swallowed without a failure broadcast, so a non-array value
              // leaves identifiers null.
              try {
                this.identifiers = payload.getJSONArray(key);
              } catch (final Exception jSONException) {
                // do nothing
              }
              break;
            case "forceUnlockPassword":
              this.forceUnlockPassword = payload.getString(key);
              break;
            case "showHomeButton":
              this.showHomeButton = payload.getBoolean(key);
              break;
            case "showOverviewButton":
              this.showOverviewButton = payload.getBoolean(key);
              break;
            case "enableGlobalActionDialog":
              this.enableGlobalActionDialog = payload.getBoolean(key);
              break;
            case "enableNotificationApps":
              this.enableNotificationApps = payload.getBoolean(key);
              break;
            case "enableStatusBarSystemInfo":
              this.enableStatusBarSystemInfo = payload.getBoolean(key);
              break;
            case "enableLockScreen":
              this.enableLockScreen = payload.getBoolean(key);
              break;
            case "permittedServices":
              // The same silent handling applies here: a non-array value keeps the empty default,
              // so permittedServices is never null when toString is called below.
              try {
                this.permittedServices = payload.getJSONArray(key);
              } catch (final Exception jSONException) {
                // do nothing
              }
              break;
            case "forceOpeningApp":
              this.forceOpeningApp = payload.getBoolean(key);
              break;
            case "allowKioskVolume":
              this.allowKioskVolume = payload.getBoolean(key);
              break;
          }
        } catch (final JSONException ex) {
          final String errorMessage = ex.getMessage();
          final Intent broadcastAfterPayload =
              new Intent(AppContext.get(), PayloadApplicationReceiver.class);
          broadcastAfterPayload.setAction("payloadFail");
          broadcastAfterPayload
              .putExtra("payloadType", 3);
          broadcastAfterPayload
              .putExtra("errorType", 2);
          broadcastAfterPayload
              .putExtra("payloadUuid", AppLockCommand.payloadUuid);
          broadcastAfterPayload
              .putExtra("errorMessage", errorMessage);
          context.sendBroadcast(broadcastAfterPayload);
        }

      }

      // The literal string "null" and the empty string are both treated as absent, the same as a
      // missing key.
      if (this.identifier == null || this.identifier.equals("null") ||
          this.identifier.isEmpty()) {
        this.identifier = null;
      }

      // An empty array is also treated as absent, so the receiver gets either null or a non-empty
      // JSON array string.
      if (this.identifiers != null &&
          this.identifiers.length() <= 0) {
        this.identifiers = null;
      }

      if (this.forceUnlockPassword == null || this.forceUnlockPassword.equals("null") ||
          this.forceUnlockPassword.isEmpty()) {
        this.forceUnlockPassword = null;
      }

      // Both arrays travel as JSON strings, the UUID matches the one in the start broadcast, and
      // the caller extra is the fixed AppLockKnobset.
      final Intent appLockIntent = new Intent(this.context, CommandReceiver.class);
      appLockIntent.putExtra("COMMAND", "appLockCommand");
      appLockIntent.putExtra("identifier", this.identifier);
      appLockIntent
          .putExtra("identifiers", this.identifiers == null ? null : this.identifiers.toString());
      appLockIntent.putExtra("UUID", AppLockCommand.payloadUuid);
      appLockIntent.putExtra("forceUnlockPassword", this.forceUnlockPassword);
      appLockIntent.putExtra("caller", CALLER);
      appLockIntent.putExtra("showHomeButton", this.showHomeButton);
      appLockIntent.putExtra("showOverviewButton", this.showOverviewButton);
      appLockIntent.putExtra("enableGlobalActionDialog", this.enableGlobalActionDialog);
      appLockIntent.putExtra("enableNotificationApps", this.enableNotificationApps);
      appLockIntent.putExtra("enableStatusBarSystemInfo", this.enableStatusBarSystemInfo);
      appLockIntent.putExtra("enableLockScreen", this.enableLockScreen);
      appLockIntent.putExtra("permittedServices", this.permittedServices.toString());
      appLockIntent.putExtra("forceOpeningApp", this.forceOpeningApp);
      appLockIntent.putExtra("allowKioskVolume", this.allowKioskVolume);
      this.context.sendBroadcast(appLockIntent);
    }
  }
}
