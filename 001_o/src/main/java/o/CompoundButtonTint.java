/*
 * Applies a tint list and tint mode to a CompoundButton's button drawable and reads that drawable
 * back, choosing the method by API level. On API 21 and newer the platform setters are used. Below
 * that, only buttons that implement SupportTintButton are tinted, and any other button is left
 * unchanged. Reading the drawable uses the platform getter on API 23 and newer. On older versions
 * it reads the private field through reflection, and the lookup result is cached in two static
 * fields.
 */
package o;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.CompoundButton;

import java.lang.reflect.Field;

public final class CompoundButtonTint {
    /**
     * Cached handle to the private field; null when the lookup found nothing or when an access
     * attempt failed.
     */
    private static Field buttonDrawableField;
    /**
     * Once a lookup has finished, found or not, it is never repeated.
     */
    private static boolean reflectionAttempted;

    public static void setTint(CompoundButton compoundButton, ColorStateList colorStateList) {
        if (Build.VERSION.SDK_INT >= 21) {
            compoundButton.setButtonTintList(colorStateList);
        } else if (compoundButton instanceof SupportTintButton) {
            ((SupportTintButton) compoundButton).setSupportButtonTintList(colorStateList);
        }
    }

    public static void setTintMode(CompoundButton compoundButton, PorterDuff.Mode mode) {
        if (Build.VERSION.SDK_INT >= 21) {
            compoundButton.setButtonTintMode(mode);
        } else if (compoundButton instanceof SupportTintButton) {
            ((SupportTintButton) compoundButton).setSupportButtonTintMode(mode);
        }
    }

    public static Drawable getButtonDrawable(CompoundButton compoundButton) {
        if (Build.VERSION.SDK_INT >= 23) {
            return compoundButton.getButtonDrawable();
        }
        // Before API 23 the drawable is only reachable through the private field.
        if (!reflectionAttempted) {
            try {
                Field declaredField = CompoundButton.class.getDeclaredField("mButtonDrawable");
                buttonDrawableField = declaredField;
                declaredField.setAccessible(true);
            } catch (NoSuchFieldException unused) {
            }
            // The flag is set even when the field was not found, so later calls skip the lookup
            // and return null.
            reflectionAttempted = true;
        }
        Field field = buttonDrawableField;
        if (field != null) {
            try {
                return (Drawable) field.get(compoundButton);
            } catch (IllegalAccessException unused2) {
                // Clearing the cache makes every later call return null without retrying the
                // lookup.
                buttonDrawableField = null;
            }
        }
        return null;
    }
}
