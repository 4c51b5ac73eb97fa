/*
 * Applies optional MenuItem features in a version-tolerant way. An ExtendedMenuItem receives each
 * call through its own method, whatever the API level. Any other MenuItem gets the framework
 * setter only on API 26 and up; below that the call is silently dropped, so callers cannot rely on
 * the setting taking effect.
 */
package common;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.MenuItem;

public final class MenuItemHelper {
	/**
	 * Non-extended items are returned unchanged and no action view is attached; for extended items
	 * the return value is whatever setMenuActionView returns.
	 */
	public static MenuItem setActionView(MenuItem menuItem, MenuActionView view) {
		if (menuItem instanceof ExtendedMenuItem) {
			return ((ExtendedMenuItem) menuItem).setMenuActionView(view);
		}
		return menuItem;
	}

	public static void setContentDescription(MenuItem menuItem, CharSequence description) {
		// The extended item's check comes first, so on API 26 and up the framework setter is never
		// called for an ExtendedMenuItem.
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setCompatContentDescription(description);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setContentDescription(description);
		}
	}

	public static void setTooltipText(MenuItem menuItem, CharSequence tooltipText) {
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setCompatTooltipText(tooltipText);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setTooltipText(tooltipText);
		}
	}

	public static void setNumericShortcut(MenuItem menuItem, char numericChar, int modifiers) {
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setNumericShortcut(numericChar, modifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setNumericShortcut(numericChar, modifiers);
		}
	}

	public static void setAlphabeticShortcut(MenuItem menuItem, char alphaChar, int modifiers) {
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setAlphabeticShortcut(alphaChar, modifiers);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setAlphabeticShortcut(alphaChar, modifiers);
		}
	}

	public static void setIconTintList(MenuItem menuItem, ColorStateList colorStateList) {
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setIconTintList(colorStateList);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setIconTintList(colorStateList);
		}
	}

	public static void setIconTintMode(MenuItem menuItem, PorterDuff.Mode mode) {
		if (menuItem instanceof ExtendedMenuItem) {
			((ExtendedMenuItem) menuItem).setIconTintMode(mode);
		} else if (Build.VERSION.SDK_INT >= 26) {
			menuItem.setIconTintMode(mode);
		}
	}
}
