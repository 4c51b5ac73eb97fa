package agent;

import android.content.Context;
import android.widget.Toast;

/** Shows a message as a toast, posted to a handler. */
public final class ToastRunnable implements Runnable {

    private final Context context;
    private final String message;

    public ToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
