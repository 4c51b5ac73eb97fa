/*
 * Forwards a finished task to an executor by posting a setAccessibilitySettingsItems runnable,
 * unless its listener has been cleared.
 */
package o;

import java.util.concurrent.Executor;

final class removeWidgetFromHomeScreen<TResult> implements setChargerConnectionSoundEnabledState<TResult> {
	final Object lock = new Object();
	private final Executor executor;
	getWifiAutoSwitchThreshold completeListener;

	public removeWidgetFromHomeScreen(Executor executor, getWifiAutoSwitchThreshold complete) {
		this.executor = executor;
		this.completeListener = complete;
	}

	@Override
	public final void onComplete(AsyncResult<TResult> task) {
		// Failed tasks are dropped; the null check runs under lock, but the post happens outside
		// it.
		if (task.isSuccessful()) {
			synchronized (lock) {
				// listener already removed
				if (completeListener == null) {
					return;
				}
			}

			executor.execute(new setAccessibilitySettingsItems(this));
		}
	}
}
