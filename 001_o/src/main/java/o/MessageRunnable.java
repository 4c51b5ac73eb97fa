package o;

import android.content.Context;
import android.widget.Toast;

/** Shows a message to the user as a toast (posted to the main thread by its callers). */
public final class MessageRunnable implements Runnable {
    private final Context context;
    private final String message;

    public MessageRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }
}
