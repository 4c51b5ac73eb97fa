/*
 * Builds the screen-sharing consent screen. It reads three flags from the fragment arguments and
 * adds one box for each permission asked for (capture, control, draw), inserted before the
 * container's last child. The isHeadset preference picks both the layout and the box style. The
 * accept button's listener receives this fragment, so the user's choice flows back through
 * ScreenShareClickListeners.
 */
package o;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eu.ixlabex.mdmagentoem.R;

public final class PermissionMessagesFragment extends Fragment {
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Arguments must be set before the view is created. Each missing flag defaults to false,
        // and then its box is not added.
        Bundle argumentsBundle = getArguments();
        final boolean askControl = argumentsBundle.getBoolean("askControl", false);
        final boolean askDraw = argumentsBundle.getBoolean("askDraw", false);
        final boolean askCapture = argumentsBundle.getBoolean("askCapture", false);

        Context context = DeviceState.getContext();
        // Headset devices use the headset box style, and the same preference picks the layout
        // inflated below.
        int boxStyle = PrefsUtil.getBoolean(DeviceState.getContext(), "IxlabexAgentPrefs", "isHeadset") ? R.style.headset_box_view_style : R.style.default_box_view_style;

        View view = null;
        if (PrefsUtil.getBoolean(DeviceState.getContext(), "IxlabexAgentPrefs", "isHeadset")) {
            view = inflater.inflate(R.layout.screen_share_permission_fragment_layout_headset, container, false);
        } else {
            view = inflater.inflate(R.layout.screen_share_permission_fragment_layout, container, false);
        }

        // Top Title
        TextView topTextView = (TextView) view.findViewById(R.id.permission_top_title);
        // The app's display name fills the placeholder in the title format string.
        topTextView.setText(String.format(context.getString(R.string.remote_screen_sharing_permission_top_title),
                AppVariant.Agent.displayName));

        // Capture box
        ViewGroup permissionsView = (LinearLayout) view.findViewById(R.id.permission_container);
        if(askCapture){
            BoxView boxView = new BoxView(context, boxStyle);
            boxView.setTitleText(context.getString(R.string.remote_screen_sharing));
            boxView.setSubTitleText(String.format(context.getString(R.string.remote_screen_sharing_capture),AppVariant.Agent.displayName));
            boxView.setIconId(R.drawable.ic_settings_option);

            // Inserting at childCount - 1 puts each new box just before the container's last
            // child, so the boxes keep their capture, control, draw order ahead of it. For
            // example, with two children already present, the box goes in at index 1.
            permissionsView.addView(boxView, permissionsView.getChildCount() - 1);

        }

        // Control box
        if (askControl){
            BoxView boxView = new BoxView(context, boxStyle);
            boxView.setTitleText(context.getString(R.string.remote_screen_sharing_control_title));
            boxView.setSubTitleText(context.getString(R.string.remote_screen_sharing_control_subtitle));
            boxView.setIconId(R.drawable.ic_warning);

            permissionsView.addView(boxView, permissionsView.getChildCount() - 1);
        }

        // Draw box
        if (askDraw){
            BoxView boxView = new BoxView(context, boxStyle);
            boxView.setTitleText(context.getString(R.string.remote_screen_sharing_draw_title));
            boxView.setSubTitleText(String.format(context.getString(R.string.remote_screen_sharing_draw_subtitle), AppVariant.Agent.displayName));
            boxView.setIconId(R.drawable.ic_pencil);

            permissionsView.addView(boxView, permissionsView.getChildCount() - 1);
        }

        Button accept = view.findViewById(R.id.accept_button);
        accept.setOnClickListener(new ScreenShareClickListeners.AcceptListener(this));

        return view;
    }


}
