/*
 * Dialog button handler for ActivationActivity. It builds the intent from the given context and
 * the class returned by ActivityRouter.getDisableMdmActivity, then starts it through the activity,
 * which it does not finish.
 */
package app;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

final class NegativeClickListener implements DialogInterface.OnClickListener {

    private ActivationActivity activity;
    private Context context;

    NegativeClickListener(ActivationActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Class<?> disableMdmActivityClass = ActivityRouter.getDisableMdmActivity();
        Intent mIntent = new Intent(context, disableMdmActivityClass);
        activity.startActivity(mIntent);

    }

}
