package o;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

final class ForcedWifiPasswordListener implements DialogInterface.OnClickListener {
    private ForcedWifiClickListener listener;
    private EditText passwordInput;

    ForcedWifiPasswordListener(ForcedWifiClickListener l, EditText editText) {
        this.listener = l;
        this.passwordInput = editText;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String encodedPassword = Prefs.getString(this.listener.context, "getPayloadPref", "forcedWiFiWhitelistResetPasscode");
        String decodedPassword = new String(Base64.decode(encodedPassword, Base64.DEFAULT));
        if (passwordInput.getText().toString().equals(decodedPassword)) {
            this.listener.fragment.forcedWifiTile.setVisibility(View.GONE);
            Intent i = new Intent(this.listener.context, CommandReceiver.class);
            i.putExtra("COMMAND", "restrictionCommand");
            i.putExtra("RESTRICTION", "forceWiFiWhitelisting");
            i.putExtra("PARAM", false);
            i.putExtra("caller", SupportFragment.TAG);
            listener.context.sendBroadcast(i);
        } else {
            // show error toast
            Toast.makeText(this.listener.context, 2131689847, Toast.LENGTH_SHORT).show();
        }
    }
}
