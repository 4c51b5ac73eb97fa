/*
 * Locks and unlocks a remote lock, registered under the name "remoteLock", and reports each
 * request through sendResult. Enable and disable both read the current lock state first. A null
 * state is reported with true and nothing changes; otherwise setLocked runs only when the state
 * differs from the request, and the report passes false.
 */
package o;

import android.content.Context;

public final class AuthConfig extends allowMultipleUsers implements MultiUserManager {
    
    public AuthConfig(Boolean bool) {
        super(bool);
    }

    
    @Override 
    public final void disable(Context context) {
        Boolean lockState = onBind.getRemoteLockState();
        if (lockState == null) {
            sendResult(context, true, null);
            return;
        } else if (lockState.booleanValue()) {
            enableTimaKeystore.getRemoteLockController().setLocked(false);
        }
        sendResult(context, false, null);
    }

    
    @Override 
    public final void enable(Context context) {
        Boolean lockState = onBind.getRemoteLockState();
        if (lockState == null) {
            sendResult(context, true, null);
            return;
        } else if (!lockState.booleanValue()) {
            enableTimaKeystore.getRemoteLockController().setLocked(true);
        }
        sendResult(context, false, null);
    }

    
    @Override 
    public final void sendStatus(Context context) {
        sendResult(context, false, null);
    }

    @Override
    public final String getName() {
        return "remoteLock";
    }

    
    @Override 
    public final void initialize(Context context) {
        androidx.activity.R.IconCompatParcelizer(this, context);
    }
}
