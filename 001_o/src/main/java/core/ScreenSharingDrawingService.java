/*
 * Overlay service that draws a pointer view above other apps during screen sharing. onCreate
 * inflates the view, adds it to the window manager fully transparent and registers a local
 * broadcast receiver for ACTION; each broadcast carries an event type, coordinates and a control
 * flag. Move, TapDown and TapUp events post action objects to the main thread, and when control is
 * false a UTC timestamp is sent over the screen-sharing connection 250 ms later. onDestroy
 * unregisters the receiver and removes the view.
 */
package core;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import java.util.Calendar;
import java.util.TimeZone;

public class ScreenSharingDrawingService extends Service {
    /**
     * Broadcast action the receiver listens for; EXTRA_TYPE holds a serialized TouchEventType,
     * EXTRA_X and EXTRA_Y hold ints and EXTRA_CONTROL a boolean.
     */
    public static String ACTION = "SCREENSHARING_DRAWING_sERVICE_ACTION";
    public static String EXTRA_CONTROL = "SCREENSHARING_MESSAGE_PARAM_CONTROL";
    public static String EXTRA_TYPE = "SCREENSHARING_MESSAGE_PARAM_TYPE";
    public static String EXTRA_X = "SCREENSHARING_MESSAGE_PARAM_X";
    public static String EXTRA_Y = "SCREENSHARING_MESSAGE_PARAM_Y";
    /**
     * Static, so it is shared by every instance; onDestroy checks it for null before removing the
     * view.
     */
    static WindowManager windowManager;
    private BroadcastReceiver receiver;
    /**
     * Shared with the posted tap actions: tap events write the centred position here before
     * posting.
     */
    WindowManager.LayoutParams layoutParams;
    /**
     * Pixel size of the overlay, halved to centre it on a point.
     */
    int viewHeight;
    int viewWidth;
    View view = null;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.view = LayoutInflater.from(this).inflate(R.layout.view_screensharing_service, null);
        // Width and height are both 100 units converted to pixels with the app's display metrics.
        this.viewWidth = (int) TypedValue.applyDimension(1, 100.0f, AppContextHolder.get().getResources().getDisplayMetrics());
        this.viewHeight = (int) TypedValue.applyDimension(1, 100.0f, AppContextHolder.get().getResources().getDisplayMetrics());
        // Only the window type depends on the SDK level; size, flags and format are the same in
        // both branches.
        if (Build.VERSION.SDK_INT < 26) {
            this.layoutParams = new WindowManager.LayoutParams(this.viewWidth, this.viewHeight, 2002, 263992, -3);
        } else {
            this.layoutParams = new WindowManager.LayoutParams(this.viewWidth, this.viewHeight, 2038, 263992, -3);
        }
        WindowManager.LayoutParams params = this.layoutParams;
        params.gravity = 8388659;
        // Starts offset by half its size so it is centred on the origin; a 300 px view starts at x
        // = -150.
        params.x = 0 - (this.viewWidth / 2);
        params.y = 0 - (this.viewHeight / 2);
        windowManager = (WindowManager) getSystemService("window");
        windowManager.addView(this.view, this.layoutParams);
        this.view.setAlpha(0.0f);
        final ScreenSharingDrawingService service = this;
        this.receiver = new BroadcastReceiver() {
            @Override
            public final void onReceive(Context context, Intent intent) {
                // Without a type extra eventType is null and the switch throws
                // NullPointerException; missing coordinates default to -1.
                TouchEventType eventType = (TouchEventType) intent.getSerializableExtra(ScreenSharingDrawingService.EXTRA_TYPE);
                int x = intent.getIntExtra(ScreenSharingDrawingService.EXTRA_X, -1);
                int y = intent.getIntExtra(ScreenSharingDrawingService.EXTRA_Y, -1);
                boolean control = intent.getBooleanExtra(ScreenSharingDrawingService.EXTRA_CONTROL, false);
                switch (eventType) {
                    case Move:
                        // Move passes the raw coordinates to MoveAction instead of writing centred
                        // ones into layoutParams as the tap cases do.
                        new Handler(Looper.getMainLooper()).post(new MoveAction(service, x, y));
                        if (!control) {
                            // When control is false, a timestamp is sent 250 ms after the move is
                            // posted.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reports the current UTC time in seconds
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    // Whole seconds since the epoch as a decimal string; 12345 ms
                                    // becomes "12".
                                    TimestampEvent event = new TimestampEvent(String.valueOf(instance.getTimeInMillis() / 1000), null);
                                    ScreenSharingManager.getInstance().connection.send(event, 5);
                                }
                            }, 250);
                        }
                        return;
                    case TapDown:
                        // Centres the overlay on the tap: with a 300 px view, a tap at (500, 800)
                        // puts its top-left corner at (350, 650).
                        service.layoutParams.x = x - (service.viewWidth / 2);
                        service.layoutParams.y = y - (service.viewHeight / 2);
                        new Handler(Looper.getMainLooper()).post(new TapDownAction(service));
                        if (!control) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reports the current UTC time in seconds
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    TimestampEvent event = new TimestampEvent(String.valueOf(instance.getTimeInMillis() / 1000), null);
                                    ScreenSharingManager.getInstance().connection.send(event, 5);
                                }
                            }, 250);
                            return;
                        }
                        return;
                    case TapUp:
                        // Same centring as TapDown, applied before TapUpAction is posted.
                        service.layoutParams.x = x - (service.viewWidth / 2);
                        service.layoutParams.y = y - (service.viewHeight / 2);
                        new Handler(Looper.getMainLooper()).post(new TapUpAction(service));
                        if (!control) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public final void run() {
                                    // Reports the current UTC time in seconds
                                    Calendar instance = Calendar.getInstance();
                                    instance.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    TimestampEvent event = new TimestampEvent(String.valueOf(instance.getTimeInMillis() / 1000), null);
                                    ScreenSharingManager.getInstance().connection.send(event, 5);
                                }
                            }, 250);
                            return;
                        }
                        return;
                    // Any other event type is ignored.
                    default:
                        return;
                }
            }
        };
        // Registered last, after the view and layout params exist, so an incoming event always
        // finds them in place.
        LocalBroadcasts.getInstance(this).registerReceiver(this.receiver, new IntentFilter(ACTION));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering first stops new events from posting actions for a view that is about to be
        // removed.
        LocalBroadcasts.getInstance(this).unregisterReceiver(this.receiver);
        if (windowManager != null) {
            // removeViewImmediate detaches the view synchronously instead of waiting for the next
            // layout pass.
            windowManager.removeViewImmediate(this.view);
        }
    }
}
