package o;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Helpers for the managed configurations proxy, the circular reveal animation and
 * wrapping plain values.
 */
public final class DpcHelper {

    private ComponentName adminComponent;
    private Context context;

    /**
     * Creates and returns an animated circular reveal effect. Applies
     * the reveal effect to the given view.
     * @param cardView the view that shows the reveal
     * @param centerX X position of the center of the reveal.
     * @param centerY Y position of the center of the reveal.
     * @param finalRadius Final radius of the reveal.
     * @return the reveal animation
     */
    public static Animator createRevealAnimator(final RevealView cardView, final float centerX, final float centerY, final float finalRadius) {

        // Animates the view's reveal property from its current RevealInfo to the target. The view
        // must support this property on every API level.
        final ObjectAnimator objectAnimator = ObjectAnimator.ofObject(
                cardView,
                RevealView.RevealProperty.CIRCULAR_REVEAL,
                RevealView.RevealEvaluator.CIRCULAR_REVEAL,
                new RevealView.RevealInfo(centerX, centerY, finalRadius));

        // From API 21 the platform clip runs alongside the property animator. Below that, only the
        // property animator runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Only run circular animator on api level 21+
            RevealView.RevealInfo revealInfo = cardView.getRevealInfo();

            // Get the initial radius for the clipping circle
            if (revealInfo == null) {
                // The start radius is read from the view's current reveal info, so it must be set
                // first.
                throw new IllegalStateException("Caller must set a non-null RevealInfo before calling this.");
            }
            final float initRadius = revealInfo.radius;

            // Centers are cut to whole pixels here. The property animator keeps the float values.
            final Animator circularAnimator = ViewAnimationUtils.createCircularReveal(
                    (View) cardView, (int) centerX, (int) centerY, initRadius, finalRadius);

            final AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.playTogether(objectAnimator, circularAnimator);

            return animatorSet;
        } else {
            return objectAnimator;
        }
    }

    /**
     * registerAdmin reads both fields, so it needs this constructor.
     */
    public DpcHelper(final Context context, final ComponentName adminComponent) {
        Objects.requireNonNull(context, "Context cannot be null");
        Objects.requireNonNull(adminComponent, "Admin component cannot be null");
        this.context = context;
        this.adminComponent = adminComponent;
    }

    public DpcHelper() {

    }

    /**
     * Output keeps input order. A null list throws on iteration.
     */
    public static List<WrappedValue> wrapIntegers(final List<Integer> values) {
        final List<WrappedValue> moreElems = new ArrayList<>();
        for(final Integer value:values) {
            moreElems.add(new agent.TimeCorrectCalls(value));
        }
        return moreElems;
    }

    public static List<WrappedValue> wrapFloats(final float[] floats) {
        final List<WrappedValue> moreElems = new ArrayList<>();
        for(float value:floats) {
            moreElems.add(new RootDetector(value));
        }
        return moreElems;
    }

    public static List<WrappedValue> wrapStrings(final List<String> values) {
        final List<WrappedValue> moreElems = new ArrayList<>();
        for(final String value:values) {
            moreElems.add(new ActionHelper(value));
        }
        return moreElems;
    }

    /**
     * Parse mask into a list of days starting with Sunday, only days marked '1' appear in the list.
     * @param mask one character per day.
     * @return a <code>List</code> of the first three characters of each enabled day's name.
     */
    public static List<String> daysFromMask(final String mask) {
        // Mask index i is day i counting from Sunday. Any character other than '1' leaves that day
        // out, e.g. "0100000" yields only the second day.
        final List<Weekday> week = Weekday.weekStartingOn(Weekday.Sunday);
        final List<String> result = new ArrayList<>();
        for (int i = 0; i < mask.length(); i++) {
            final char digit = mask.charAt(i);
            if (digit == '1') {
                final String dayName = week.get(i).toString();
                // Each day name must have at least three characters.
                result.add(dayName.substring(0,3));
            }
        }
        return result;
    }

    /**
     * Parse a string time (e.g. 0800) into a string of time separated by a colon (e.g. 08:00)
     * @return the colon separated time or null if the input is not a four character number.
     */
    public static String toTimeString(final String time) {
        // "0800" gives "08:00". "800" or "08a0" give null. A null time throws.
        if (!isFourDigits(time)) {
            return null;
        }
        return time.substring(0, 2) + ":" + time.substring(2, 4);
    }

    private static boolean isFourDigits(final String time) {
        if (time.length() != 4) {
            return false;
        }
        try {
            // parseInt also accepts a leading sign, so "-800" passes as well.
            Integer.parseInt(time);
            return true;
        } catch (final NumberFormatException e) {
            return false;
        }
    }

    public void registerAdmin() {
        // Check that the ManagedConfigurationsProxy service is declared, enabling it if needed.
        final Context context = this.context;
        new DpcContextHelper(context);
        final com.google.firebase.R helper = new com.google.firebase.R(context);
        final PackageInfo packageInfo = helper.MediaBrowserCompat$CustomActionResultReceiver();
        boolean proxyDeclared = false;
        if (packageInfo != null && packageInfo.services != null) {
            for (final ServiceInfo serviceInfo : packageInfo.services) {
                if (serviceInfo.name.equals("com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxy")) {
                    // An unexported proxy leaves proxyDeclared false and ends in the
                    // missing-service exception below.
                    if (!serviceInfo.exported) {
                        // Unused argument array.
                        (new Object[1])[0] = serviceInfo.name;
                        break;
                    }
                    // A disabled proxy is enabled in place. DONT_KILL_APP keeps the running app
                    // alive.
                    if (!serviceInfo.enabled) {
                        (new Object[1])[0] = serviceInfo.name;
                        final PackageManager packageManager = helper.IconCompatParcelizer.getPackageManager();
                        packageManager.setComponentEnabledSetting(
                                new ComponentName(helper.IconCompatParcelizer, serviceInfo.name),
                                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                                PackageManager.DONT_KILL_APP);
                    }
                    proxyDeclared = true;
                    break;
                }
            }
        }
        // Also reached when the package info or its service list is null.
        if (!proxyDeclared) {
            (new Object[1])[0] = "com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxy";
            final String message = String.format("Missing service %s in manifest.",
                    "com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxy");
            throw new IllegalStateException(message);
        }
        final Context prefsContext = this.context;
        final String admin = adminComponent.flattenToString();
        // commit writes synchronously before returning. The admin is stored as a flattened
        // component name under this key.
        prefsContext.getSharedPreferences("com.google.android.apps.work.dpcsupport.ManagedConfigurationsProxyHandler", 0)
                .edit().putString("managed_configurations_admin_component", admin).commit();
    }
}
