/*
 * Runnable that shows its message as a toast; duration 1 is Toast.LENGTH_LONG, and it must run on
 * a Looper thread.
 */
package o;

import android.content.Context;
import android.widget.Toast;

public final class removeWifiSsidsFromWhiteList implements Runnable {
	private final Context write;
	private String message;

	public removeWifiSsidsFromWhiteList(Context context, String str) {
		this.write = context;
		this.message = str;
	}

	@Override
	public final void run() {
		Toast.makeText(this.write, this.message, 1).show();
	}
}
