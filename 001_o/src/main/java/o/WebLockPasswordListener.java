package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class WebLockPasswordListener implements DialogInterface.OnClickListener {

    private WebLockClickListener listener;
    private EditText passwordInput;

    WebLockPasswordListener(WebLockClickListener l, EditText editText) {
        this.listener = l;
        this.passwordInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String encodedPassword = Prefs.getString(this.listener.context, "getPayloadPref", "webLockPasswordUnlockPref");
        String decodedPassword = new String(Base64.decode(encodedPassword, Base64.DEFAULT));

        String enteredPassword = passwordInput.getText().toString();

        if (enteredPassword.equals(decodedPassword)) {
            this.listener.fragment.getWebLockTile().setVisibility(View.GONE);
            Intent i = new Intent(this.listener.context, CommandReceiver.class);
            i.putExtra("COMMAND", "webLockCommand");
            i.putExtra("caller", SupportFragment.TAG);
            listener.context.sendBroadcast(i);
        } else {
            // show error toast
            Toast.makeText(this.listener.context, 2131689841, Toast.LENGTH_SHORT).show();
        }
    }
}
