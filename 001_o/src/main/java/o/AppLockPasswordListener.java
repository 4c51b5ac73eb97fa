package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class AppLockPasswordListener implements DialogInterface.OnClickListener {
    private AppLockClickListener listener;
    private EditText passwordInput;

    AppLockPasswordListener(AppLockClickListener l, EditText editText)
    {
        this.listener = l;
        this.passwordInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {

        String encodedPassword = Prefs.getString(this.listener.context, "getPayloadPref", "CosuPasswordUnlockPref");

        String decodedPassword = new String(Base64.decode(encodedPassword, Base64.DEFAULT));

        if(passwordInput.getText().toString().equals(decodedPassword))
        {
            this.listener.fragment.appLockTile.setVisibility(View.GONE);
            Intent i = new Intent(this.listener.context, CommandReceiver.class);
            i.putExtra("COMMAND", "appLockCommand");
            i.putExtra("caller", SupportFragment.TAG);
            this.listener.context.sendBroadcast(i);

        }else {
            // show error toast
            Toast.makeText(this.listener.context, 2131689834, Toast.LENGTH_SHORT).show();
        }
    }
}
