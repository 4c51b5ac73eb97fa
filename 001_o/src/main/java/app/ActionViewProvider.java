/*
 * Base class for a menu item's action view. Subclasses supply createView, which getItemView
 * returns for any menu item, and the other hooks report no submenu, no overflow and no action
 * support unless overridden. A visibility listener, once set, receives each
 * dispatchVisibilityChanged call, and onDestroy drops both listeners.
 */
package app;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public abstract class ActionViewProvider {
	private final Context context;
	private VisibilityListener visibilityListener;
	private DismissListener dismissListener;

	public interface DismissListener {
		void onDismiss();
	}

	public interface VisibilityListener {
		void onVisibilityChanged(boolean visible);
	}

	public ActionViewProvider(Context context) {
		this.context = context;
	}

	/**
	 * The menu item is ignored, and each call builds a new view through createView.
	 */
	public View getItemView(MenuItem menuItem) {
		return createView();
	}

	public abstract View createView();

	public boolean hasSubMenu() {
		return false;
	}

	public void onPrepareSubMenu(SubMenu subMenu) {
		// Default implementation does nothing
	}

	public boolean overflowsItems() {
		return false;
	}

	public boolean isActionSupported() {
		return false;
	}

	public boolean isEnabled() {
		return true;
	}

	/**
	 * When no listener is registered, the change is dropped without error.
	 */
	public void dispatchVisibilityChanged(boolean isVisible) {
		if (visibilityListener != null) {
			visibilityListener.onVisibilityChanged(isVisible);
		}
	}

	public void setVisibilityListener(VisibilityListener listener) {
		this.visibilityListener = listener;
	}

	public void setDismissListener(DismissListener dismissListener) {
		this.dismissListener = dismissListener;
	}

	public void onDestroy() {
		this.dismissListener = null;
		this.visibilityListener = null;
	}
}
