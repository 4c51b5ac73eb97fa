/*
 * Shows the screen-capture step of screen sharing. It fills the requirement box with capture text,
 * hides its custom button and shows a progress spinner. It then asks the system for screen-capture
 * permission right away. The system's answer comes back to the hosting activity's onActivityResult
 * with request code 1, not to this fragment. The host must be a ScreenSharingActivity, because
 * getActivity is cast to that type.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.activity.ScreenSharingActivity;

public final class ScreenShareFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;
        // The headset preference picks which requirement box layout is inflated. Both layouts must
        // hold every id looked up below.
        if (PrefsUtil.getBoolean(DeviceState.getContext(), "IxlabexAgentPrefs", "isHeadset")) {
            view = inflater.inflate(R.layout.requirement_box_view_headset, container, false);
        } else {
            view = inflater.inflate(R.layout.requirement_box_view, container, false);
        }

        // Top Title
        TextView topTextView = view.findViewById(R.id.top_title);
        topTextView.setText(String.format(getContext().getString(R.string.remote_screen_sharing_top_title),
                AppVariant.Agent.displayName));

        // Image and bottom title
        ImageView imageView = view.findViewById(R.id.box_image_view);
        imageView.setImageResource(R.drawable.ic_settings_option);

        TextView titleView = view.findViewById(R.id.box_title_view);
        titleView.setText(R.string.remote_screen_sharing);

        TextView captureView = view.findViewById(R.id.text_view_screen_share);
        captureView.setText(String.format(getContext().getString(R.string.remote_screen_sharing_capture),
                AppVariant.Agent.displayName));

        // Hide the custom button
        Button customButton = view.findViewById(R.id.box_custom_button);
        // The progress layout takes the button's place while the system capture dialog is pending.
        customButton.setVisibility(View.GONE);

        // Show progress layout
        FrameLayout progressLayout = view.findViewById(R.id.box_progress_layout);
        progressLayout.setVisibility(View.VISIBLE);

        ProgressBar progressBar = view.findViewById(R.id.box_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // Start capture screen intent
        final Activity activity = (ScreenSharingActivity) getActivity();
        // Starting the intent from the activity rather than the fragment sends the result to the
        // activity. Any exception, for example when the projection service is unavailable, is only
        // printed, and the progress views stay visible.
        try{
            MediaProjectionManager mediaProjectionManager =
                    (MediaProjectionManager) activity.getApplication().getSystemService(Context.MEDIA_PROJECTION_SERVICE);

            activity.startActivityForResult(
                    mediaProjectionManager.createScreenCaptureIntent(),
                    1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return view;
    }
}
