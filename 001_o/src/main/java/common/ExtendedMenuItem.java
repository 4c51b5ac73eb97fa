package common;

import android.view.MenuItem;

/** A menu item that takes an action-view maker, a content description and a tooltip on any API. */
public interface ExtendedMenuItem extends MenuItem {
    MenuItem setMenuActionView(MenuActionView view);

    MenuItem setCompatContentDescription(CharSequence description);

    MenuItem setCompatTooltipText(CharSequence tooltipText);
}
