/*
 * Runnable posted to the UI thread that restarts enrollment once the login page has supplied a
 * token.
 */
package o;

final class EnrollRetryTask implements Runnable
{
    private EnrollActivity activity;
    
    EnrollRetryTask(final EnrollActivity activity) {
        super();
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        this.activity.startEnrollment();
    }
}
