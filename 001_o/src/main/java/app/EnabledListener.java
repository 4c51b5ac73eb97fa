package app;

import o.ItemMenu;

/** A view that shows a menu (appcompat's menu view): it is handed the menu it shows. */
public interface EnabledListener {
    void onEnabledChanged(ItemMenu menu);
}
