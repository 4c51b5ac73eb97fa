/*
 * Applies a global HTTP proxy payload of type 4, but only on a managed device; otherwise the
 * constructor sends nothing. It sends a start broadcast under a new random uuid. It then reads
 * host, port, userauth, username and password from payloadParams and forwards them to
 * CommandReceiver as a globalProxyCommand. A getter whose key cannot be read sends payloadFail
 * with its own errorType, 6 to 10, and returns a default. The command is still sent afterwards,
 * carrying those defaults.
 */
package agent;

import android.content.Context;
import android.content.Intent;

import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.util.Random;

import org.json.JSONException;

public final class GlobalProxyPayload extends PayloadItem {
    private static final String CALLER = "GlobalProxyKnobSet";
    private Context context = AgentApp.getContext();
    /**
     * Assigned only inside the managed branch. The getters call intValue on it in their catch
     * blocks, and those getters are only reached from that branch.
     */
    private Integer payloadUuid;

    public GlobalProxyPayload(String text) {
        super(text);
        if (ManagementUtils.isManaged(this.context)) {
            this.payloadUuid = Integer.valueOf(new Random().nextInt(Integer.MAX_VALUE));
            Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
            intent.setAction("startPayloadAction");
            intent.putExtra("payloadUuid", this.payloadUuid);
            intent.putExtra("payloadType", 4);
            this.context.sendBroadcast(intent);
            // The getters below run while this intent is being filled, so any payloadFail
            // broadcasts go out before the command broadcast.
            intent = new Intent(this.context, CommandReceiver.class);
            intent.putExtra("COMMAND", "globalProxyCommand");
            intent.putExtra("HOST_PARAM", host());
            intent.putExtra("PORT_PARAM", port());
            intent.putExtra("AUTH_PARAM", userAuth());
            intent.putExtra("USER_PARAM", username());
            intent.putExtra("PASS_PARAM", password());
            intent.putExtra("UUID", this.payloadUuid);
            intent.putExtra("caller", CALLER);
            this.context.sendBroadcast(intent);
        }
    }

    /**
     * A missing or JSON-null host returns null without reporting anything; only a thrown exception
     * sends errorType 6.
     */
    private String host() {
        try {
            if (this.payloadParams.has("host") && !this.payloadParams.isNull("host")) {
                return this.payloadParams.getString("host");
            }
        } catch (Exception e) {
            // Only host catches every Exception; port also catches NumberFormatException, and the
            // other getters catch only JSONException.
            sendFailure(6, e.getMessage(), this.payloadUuid.intValue());
        }
        return null;
    }

    /**
     * The port is read as a string and parsed. Missing or null gives -1 silently. A non-numeric
     * value such as "80a" sends errorType 7 and also gives -1.
     */
    private int port() {
        try {
            if (this.payloadParams.has("port") && !this.payloadParams.isNull("port")) {
                return Integer.parseInt(this.payloadParams.getString("port"));
            }
        } catch (JSONException | NumberFormatException e) {
            sendFailure(7, e.getMessage(), this.payloadUuid.intValue());
        }
        return -1;
    }

    /**
     * There is no has or isNull check here, so a missing userauth key makes getBoolean throw. That
     * sends errorType 8 and returns false.
     */
    private boolean userAuth() {
        boolean fallback = false;
        try {
            return this.payloadParams.getBoolean("userauth");
        } catch (JSONException e) {
            sendFailure(8, e.getMessage(), this.payloadUuid.intValue());
            return fallback;
        }
    }

    /**
     * Follows the same pattern as host, except that only JSONException is caught (errorType 9).
     */
    private String username() {
        try {
            if (this.payloadParams.has("username") && !this.payloadParams.isNull("username")) {
                return this.payloadParams.getString("username");
            }
        } catch (JSONException e) {
            sendFailure(9, e.getMessage(), this.payloadUuid.intValue());
        }
        return null;
    }

    /**
     * Follows the same pattern as username, with errorType 10.
     */
    private String password() {
        try {
            if (this.payloadParams.has("password") && !this.payloadParams.isNull("password")) {
                return this.payloadParams.getString("password");
            }
        } catch (JSONException e) {
            sendFailure(10, e.getMessage(), this.payloadUuid.intValue());
        }
        return null;
    }

    /**
     * Each call sends its own broadcast, so several bad fields produce several payloadFail intents
     * for the same uuid.
     */
    private void sendFailure(int errorType, String message, int uuid) {
        Intent intent = new Intent(ContextProvider.get(), PayloadApplicationReceiver.class);
        intent.setAction("payloadFail");
        intent.putExtra("payloadType", 4);
        intent.putExtra("errorType", errorType);
        intent.putExtra("payloadUuid", uuid);
        intent.putExtra("errorMessage", message);
        this.context.sendBroadcast(intent);
    }
}
