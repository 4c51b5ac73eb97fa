/*
 * Counts down two minutes in five-second ticks. Each tick and the finish refresh the owner's
 * countdown and timer.
 */
package app;

import android.os.CountDownTimer;

final class KioskCountDownTimer extends CountDownTimer {
    private BrowserActivity owner;

    KioskCountDownTimer(BrowserActivity owner_) {
        // 120000 ms in total with a 5000 ms interval gives about 24 ticks.
        super(120000, 5000);
        owner = owner_;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        BrowserActivity.updateCountdown(owner);
        BrowserActivity.updateTimer(owner);
    }

    @Override
    public final void onFinish() {
        BrowserActivity.updateCountdown(owner);
        BrowserActivity.updateTimer(owner);
        // onCountdownFinished runs only if some time still remains after the refresh.
        if (BrowserActivity.getRemainingTime(owner) > 0) {
            BrowserActivity.onCountdownFinished(owner);
        }
    }
}
