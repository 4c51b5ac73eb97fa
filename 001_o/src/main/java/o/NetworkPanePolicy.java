/*
 * Applies a network-pane blocking policy. read first stores the context, then looks up a stored
 * value for the whole network type. With no stored value, it reads four connection pane policies
 * (WiFi, Ethernet, hotspot, Bluetooth), each built with the same enabled flag. When the stored
 * value matches the flag, it dispatches a blocked or unblocked event instead. read, write and
 * clear each end by reporting status through one delegate, and static helpers pick and open a
 * camera.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;

@ClassMetadata
public final class NetworkPanePolicy implements PanePolicy {
    private Context context;
    private Boolean enabled;
    private String paneName;
    private NetworkType type;

    public NetworkPanePolicy() {
    }

    /**
     * Only this constructor sets the name, type and flag; the no-argument one leaves them null, so
     * getName then returns null.
     */
    public NetworkPanePolicy(Boolean bool) {
        this.enabled = bool;
        this.paneName = "blockNetworkSystemPane";
        this.type = NetworkType.Network;
    }

    @Override // o.PanePolicy
    public final void handleIntent(Intent intent) {
        // Only checks that the intent is non-null; nothing from it is used or kept.
        RuntimeChecks.checkNotNullParameter(intent, "params");
    }

    // Returns the first back-facing camera, else the last camera, or -1 when there is none.
    public static int findBackCameraId() {
        int numberOfCameras = Camera.getNumberOfCameras();
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int i = -1;
        for (int i2 = 0; i2 < numberOfCameras; i2++) {
            Camera.getCameraInfo(i2, cameraInfo);
            if (cameraInfo.facing == 0) {
                return i2;
            }
            i = i2;
        }
        return i;
    }

    /**
     * An id of -1, which findBackCameraId returns when there are no cameras, opens the default
     * camera. Any exception while opening yields null rather than propagating, so callers must
     * handle null.
     */
    public static Camera openCamera(int i) {
        try {
            return i == -1 ? Camera.open() : Camera.open(i);
        } catch (Exception unused) {
            return null;
        }
    }

    @Override // o.PanePolicy
    public final void read(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        // Must be stored before the branches, because each connection pane below is read with this
        // field rather than the parameter.
        this.context = context;
        Boolean read = new NetworkPolicyReader(NetworkType.Network).read();
        if (read == null) {
            // No stored value for the whole network pane: apply each connection pane separately.
            ConnectionPanePolicy connectionPanePolicy = new ConnectionPanePolicy("blockNetworkWifiSystemPane", NetworkType.WiFi, this.enabled);
            Context context2 = this.context;
            // The throw is reached only if context is unset, which cannot happen right after the
            // assignment above.
            if (context2 == null) {
                RuntimeChecks.throwUninitializedProperty("context");
                context2 = null;
            }
            connectionPanePolicy.read(context2);
            ConnectionPanePolicy connectionPanePolicy2 = new ConnectionPanePolicy("blockNetworkEthernetSystemPane", NetworkType.Ethernet, this.enabled);
            Context context3 = this.context;
            if (context3 == null) {
                RuntimeChecks.throwUninitializedProperty("context");
                context3 = null;
            }
            connectionPanePolicy2.read(context3);
            ConnectionPanePolicy connectionPanePolicy3 = new ConnectionPanePolicy("blockNetworkHotspotSystemPane", NetworkType.HotSpot, this.enabled);
            Context context4 = this.context;
            if (context4 == null) {
                RuntimeChecks.throwUninitializedProperty("context");
                context4 = null;
            }
            connectionPanePolicy3.read(context4);
            ConnectionPanePolicy connectionPanePolicy4 = new ConnectionPanePolicy("blockNetworkBluetoothPane", NetworkType.Bluetooth, this.enabled);
            Context context5 = this.context;
            if (context5 == null) {
                RuntimeChecks.throwUninitializedProperty("context");
                context5 = null;
            }
            connectionPanePolicy4.read(context5);
        } else if (RuntimeChecks.areEqual(this.enabled, Boolean.valueOf(read.booleanValue()))) {
            if (RuntimeChecks.areEqual(this.enabled, Boolean.TRUE)) {
                BlockedPolicyEvent blockedPolicyEvent = new BlockedPolicyEvent(this.type);
                EventDispatcher.getInstance().dispatch(blockedPolicyEvent.read, false);
            } else {
                UnblockedPolicyEvent unblockedPolicyEvent = new UnblockedPolicyEvent(this.type);
                EventDispatcher.getInstance().dispatch(unblockedPolicyEvent.write, true);
            }
        }
        // Runs on every path, including after the connection panes, reporting with the false flag
        // and no message.
        reportStatus(context, false, null);
    }

    @Override // o.PanePolicy
    public final void write(Context context) {
        // write changes no policy itself; it only reports with the true flag, while clear reports
        // exactly as the end of read does.
        reportStatus(context, true, null);
    }

    @Override // o.PanePolicy
    public final void clear(Context context) {
        reportStatus(context, false, null);
    }

    @Override // o.PanePolicy
    public final void reportStatus(Context context, boolean z, String str) {
        // Hands this policy and the unchanged arguments to a shared static helper.
        androidx.activity.R.write(this, context, z, str);
    }

    @Override // o.PanePolicy
    public final String getName() {
        return this.paneName;
    }
}
