/*
 * Shows the remote-control step of screen sharing. When a license mechanism is available, it
 * starts license activation and waits for its broadcast. A LicenseActivationReceiver and a
 * ReceiverTimeoutTask share one Handler, and whichever runs first unregisters the receiver and
 * finishes the request on the hosting ScreenSharingActivity. The receiver also clears the handler,
 * so the timeout cannot run after it. Without license support nothing is registered, and the
 * request is not finished here.
 */
package o;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import eu.ixlabex.mdmagentoem.R;

public final class ScreenShareResultFragment extends Fragment {


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = null;
        if (PrefsUtil.getBoolean(DeviceState.getContext(), "IxlabexAgentPrefs", "isHeadset")) {
            view = inflater.inflate(R.layout.requirement_box_view_headset, container, false);
        } else {
            view = inflater.inflate(R.layout.requirement_box_view, container, false);
        }

        // Top Title
        TextView topTextView = (TextView) view.findViewById(R.id.top_title);
        topTextView.setText(String.format(getContext().getString(R.string.remote_screen_sharing_top_title),
                AppVariant.Agent.displayName));

        // Image and bottom title
        ImageView imageView = (ImageView) view.findViewById(R.id.box_image_view);
        // The warning icon and control texts match the control box that PermissionMessagesFragment
        // shows.
        imageView.setImageResource(R.drawable.ic_warning);

        TextView captureView = (TextView) view.findViewById(R.id.box_title_view);
        captureView.setText(R.string.remote_screen_sharing_control_title);

        TextView textView = view.findViewById(R.id.text_view_screen_share);
        textView.setText(R.string.remote_screen_sharing_control_subtitle);

        // Hide the custom button
        Button customButton = view.findViewById(R.id.box_custom_button);
        customButton.setVisibility(View.GONE);

        // Show progress layout
        FrameLayout progressLayout = view.findViewById(R.id.box_progress_layout);
        progressLayout.setVisibility(View.VISIBLE);

        ProgressBar progressBar = view.findViewById(R.id.box_progress_bar);
        progressBar.setVisibility(View.VISIBLE);

        // Setup license check receiver
        if(LicenseHelper.hasLicenseSupport() || LicenseHelper.hasAlternateLicenseSupport()){

            // Setup a timeout on the receiver in case the activation never completes
            final Handler handler = new Handler();

            // The receiver holds the handler so it can cancel the timeout when the broadcast
            // arrives.
            final BroadcastReceiver receiver = new LicenseActivationReceiver(this, handler);

            IntentFilter filter = new IntentFilter();
            filter.addAction("eu.ixlabex.mdmagentoem.activity.RequirementsActivity.XNOX_LICENSE_ACTIVATED");
            // RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from this app.
            ContextCompat.registerReceiver(DeviceState.getContext(), receiver, filter,
                    ContextCompat.RECEIVER_NOT_EXPORTED);

            // Unregister the receiver and finish the request if no response comes in time
            final Runnable runnable = new ReceiverTimeoutTask(this, receiver);

            // 90000 ms is 90 seconds. The receiver and the timeout are both in place before
            // activateLicense runs, so a fast reply is not missed.
            handler.postDelayed(runnable, 90000);

            Context context = DeviceState.getContext();

            LicenseHelper.activateLicense(context);
        }


        return view;
    }
}
