package o;

import android.app.AlertDialog;
import android.content.Context;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

final class WebLockClickListener implements View.OnClickListener {

    final SupportFragment fragment;
    final Context context;

    WebLockClickListener(SupportFragment supportFragment, Context c)
    {
        this.fragment = supportFragment;
        this.context = c;
    }

    @Override
    public void onClick(View v)
    {
        if (this.fragment.busy == true)
            return;
        if (!this.fragment.busy) {

            final EditText input = new EditText(this.context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            input.setLayoutParams(lp);
            input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            fragment.getResources();
            input.setTextColor(0xDE000000);

            AlertDialog passwordDialog = new AlertDialog.Builder(context, 2131755010)
                    .setTitle(2131689842)
                    .setMessage(2131689840)
                    .setView(input)
                    .setPositiveButton(2131689843, new WebLockPasswordListener(this, input))
                    .create();
            passwordDialog.show();
        }
    }
}
