// Stands in for com.android.setupwizardlib.R of the setup-wizard library (not served by a registry); the
// class-file reader (o.ServerError) uses this name for the record of one method's parameter names;
// its nested classes hand the setup-wizard resource names on to the app's own resources.
package com.android.setupwizardlib;

/**
 * Parameter names collected for one method: the local-variable slots from IconCompatParcelizer up to
 * IconCompatParcelizer + read are taken; write holds ",name1,name2..."; RemoteActionCompatParcelizer
 * counts the names taken; MediaBrowserCompat$CustomActionResultReceiver is set once a name is not the
 * compiler's default "argN".
 */
public class R {
    public int IconCompatParcelizer;
    public int read;
    public int RemoteActionCompatParcelizer;
    public boolean MediaBrowserCompat$CustomActionResultReceiver;
    public final StringBuilder write = new StringBuilder();

    public R() {
    }

    public R(int firstSlot, int slotCount) {
        this.IconCompatParcelizer = firstSlot;
        this.read = slotCount;
    }

    // The setup-wizard resources the screens use, kept in the app's own resources (suw_* names).

    public static final class id {
        public static final int suw_layout_navigation_bar = eu.ixlabex.mdmagentoem.R.id.suw_layout_navigation_bar;
        public static final int suw_layout_progress = eu.ixlabex.mdmagentoem.R.id.suw_layout_progress;
        public static final int suw_navbar_next = eu.ixlabex.mdmagentoem.R.id.suw_navbar_next;
        public static final int suw_navbar_back = eu.ixlabex.mdmagentoem.R.id.suw_navbar_back;
        public static final int suw_navbar_more = eu.ixlabex.mdmagentoem.R.id.suw_navbar_more;
    }

    public static final class attr {
        public static final int suwNavBarTheme = eu.ixlabex.mdmagentoem.R.attr.suwNavBarTheme;
    }

    public static final class style {
        public static final int SuwNavBarThemeDark = eu.ixlabex.mdmagentoem.R.style.SuwNavBarThemeDark;
        public static final int SuwNavBarThemeLight = eu.ixlabex.mdmagentoem.R.style.SuwNavBarThemeLight;
    }

    public static final class layout {
        public static final int suw_navbar_view = eu.ixlabex.mdmagentoem.R.layout.suw_navbar_view;
    }

    public static final class styleable {
        public static final int[] SuwIllustration = eu.ixlabex.mdmagentoem.R.styleable.SuwIllustration;
        public static final int SuwIllustration_suwAspectRatio = eu.ixlabex.mdmagentoem.R.styleable.SuwIllustration_suwAspectRatio;
        public static final int[] SuwStickyHeaderListView = eu.ixlabex.mdmagentoem.R.styleable.SuwStickyHeaderListView;
        public static final int SuwStickyHeaderListView_suwHeader = eu.ixlabex.mdmagentoem.R.styleable.SuwStickyHeaderListView_suwHeader;
    }

    public static final class dimen {
        public static final int suw_navbar_button_drawable_padding = eu.ixlabex.mdmagentoem.R.dimen.suw_navbar_button_drawable_padding;
    }
}
