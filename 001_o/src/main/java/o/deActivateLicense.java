/*
 * Applies a global HTTP proxy through the device policy service and reports the outcome as
 * broadcasts to PayloadApplicationReceiver with payloadType 4. prepare must run first, because
 * apply reads host, port and the stored intent. When removeWifiSsidsFromBlackList.isDeviceOwner
 * passes, a host is given and the release is before R, the host is resolved or accepted as an IPv4
 * literal on one background task, then probed over HTTP on a second task. Only a successful probe
 * reaches applyProxy. A null host goes straight to applyProxy, and the failure paths of both tasks
 * also send the finish broadcast for the payload UUID.
 */
package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.ProxyInfo;
import android.os.AsyncTask;
import android.os.Build;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;
import eu.ixlabex.mdmagentoem.receiver.PayloadApplicationReceiver;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public final class deActivateLicense implements KioskSetting {
    /**
     * Set by prepare; -1 when PORT_PARAM is missing.
     */
    int port;
    /**
     * From HOST_PARAM; null means applyProxy clears the proxy instead of setting one.
     */
    String host;
    /**
     * Read from the UUID extra in apply, -1 when absent, and passed on to the probe and the
     * broadcasts.
     */
    Integer payloadUuid;
    /**
     * Saved in apply so ConnectionCheckTask can hand it to applyProxy after the background probe.
     */
    Context context;
    Intent intent;

    @Override
    public final void apply(Context context) {
        // Without device-owner status the proxy is left alone, but the payload is still reported
        // finished with the intent's UUID.
        if (removeWifiSsidsFromBlackList.isDeviceOwner(context)) {
            this.context = context;
            // Relies on prepare having stored the intent first; otherwise intent is null here.
            payloadUuid = intent.getIntExtra("UUID", -1);
            if (host != null) {

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    // Name resolution does network I/O, so it runs in an AsyncTask and the chain
                    // continues in HostResolveTask.onPostExecute.
                    new HostResolveTask().execute();
                } else {
                    new HostCheckTask(host, port, payloadUuid);
                }
            } else {
                applyProxy(context, host, port, payloadUuid);
            }
        } else {
            int i = intent.getIntExtra("UUID", -1);
            Intent i2 = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
            i2.setAction("finishPayloadAction");
            i2.putExtra("payloadUuid", Integer.valueOf(i));
            i2.putExtra("payloadType", 4);
            context.sendBroadcast(i2);
        }
    }

    public static boolean checkConnection(Context context, String host, int port, Integer payloadUuid) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        try {
            NetworkInfo nwInfo = cm.getActiveNetworkInfo();
            boolean connected = false;
            if (nwInfo != null) {
                // Before P a network that is still connecting also counts; from P on it must be
                // fully connected.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                    connected = nwInfo.isConnectedOrConnecting();
                } else {
                    connected = nwInfo.isConnected();
                }
            }
            if (!connected) {
                return false;
            }
            HttpURLConnection urlc = null;
            try {
                String url = "http://" + host + ":" + port;
                urlc = (HttpURLConnection) (new URL(url).openConnection());
                urlc.setRequestProperty("User-Agent", "Android");
                urlc.setConnectTimeout(5000);
                urlc.connect();
                return true;
            } catch (IOException | NullPointerException e) {
                sendPayloadFail(2, "errorcode_P0402", e.getMessage(), payloadUuid);
                return false;
            } finally {
                if (urlc != null) {
                    urlc.disconnect();
                }
            }
        } catch (NullPointerException e) {
            Intent i = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
            i.setAction("payloadFail");
            i.putExtra("payloadType", 4);
            i.putExtra("errorType", 3);
            i.putExtra("errorMessage", e.getMessage());
            context.sendBroadcast(i);
        }
        return false;
    }

    /**
     * Blocks on a DNS lookup, which is why it is called from HostResolveTask's background step.
     */
    public static boolean isResolvable(String addr) {
        try {
            InetAddress.getByName(addr);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }

    public static boolean isValidIpv4(String ip) {
        try {
            if (ip == null || ip.isEmpty()) {
                return false;
            }
            String[] parts = ip.split("\\.");
            if (parts.length != 4) {
                return false;
            }
            for (String s : parts) {
                int i = Integer.parseInt(s);
                if ((i < 0) || (i > 255)) {
                    return false;
                }
            }
            return !ip.endsWith(".");
        } catch (NumberFormatException nfe) {
            return false;
        }
    }

    @Override
    public final void prepare(Intent intent) {
        // This intent is where apply and both tasks later read the UUID extra from.
        this.intent = intent;
        host = this.intent.getStringExtra("HOST_PARAM");
        port = this.intent.getIntExtra("PORT_PARAM", -1);
    }

    /**
     * Builds a direct proxy with one excluded host pattern and installs it as the recommended
     * global proxy for the agent's admin component, a call the platform limits to the device
     * owner. The finish broadcast follows whether host was set or null.
     */
    public static void applyProxy(Context context, String host, int port, Integer payloadUuid) {
        DevicePolicyManager mDevicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
        ComponentName mDeviceAdmin = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
        // a null host clears the global proxy
        ProxyInfo prox = null;
        if (host != null) {
            List<String> lstExclHost = new ArrayList<String>();
            lstExclHost.add("*.agent-vendor.example");
            prox = ProxyInfo.buildDirectProxy(host, port, lstExclHost);
        }
        mDevicePolicyManager.setRecommendedGlobalProxy(mDeviceAdmin, prox);
        finishPayload(payloadUuid);
    }

    public static void sendPayloadFail(int errorType, String errorCode, String errorMessage, int payloadUuid) {
        Intent i = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
        i.setAction("payloadFail");
        i.putExtra("payloadType", 4);
        i.putExtra("errorType", errorType);
        i.putExtra("payloadUuid", payloadUuid);
        i.putExtra("errorMessage", errorMessage);
        i.putExtra("errorCode", errorCode);
        FirewallResponse$ErrorCode.getAppContext().sendBroadcast(i);
    }

    /**
     * Sent after the proxy is applied and after the failure paths of both tasks.
     */
    public static void finishPayload(Integer payloadUuid) {
        Intent i = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
        i.setAction("finishPayloadAction");
        i.putExtra("payloadUuid", payloadUuid);
        i.putExtra("payloadType", 4);
        FirewallResponse$ErrorCode.getAppContext().sendBroadcast(i);
    }

    /**
     * First stage: resolves host off the main thread, then picks the next step in onPostExecute on
     * the main thread.
     */
    final class HostResolveTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected final Boolean doInBackground(Void[] param) {
            return isResolvable(host);
        }

        @Override
        protected final void onPostExecute(Boolean resolved) {
            super.onPostExecute(resolved);
            if (resolved) {
                new ConnectionCheckTask().execute();
            } else if (isValidIpv4(host)) {
                new ConnectionCheckTask().execute();
            } else {
                // Neither resolvable nor IPv4: reports error type 5 and closes the payload without
                // touching the proxy.
                Intent i = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
                i.setAction("payloadFail");
                i.putExtra("payloadType", 4);
                i.putExtra("errorType", 5);
                i.putExtra("errorMessage", "host non valido");
                Context context = FirewallResponse$ErrorCode.getAppContext();
                context.sendBroadcast(i);
                finishPayload(intent.getIntExtra("UUID", -1));
            }
        }
    }

    /**
     * Second stage: probes host and port in the background and applies the proxy only when the
     * probe succeeds.
     */
    final class ConnectionCheckTask extends AsyncTask<Void, Void, Boolean> {
        @Override
        protected final Boolean doInBackground(Void[] param) {
            return checkConnection(FirewallResponse$ErrorCode.getAppContext(), host, port, payloadUuid);
        }

        @Override
        protected final void onPostExecute(Boolean success) {
            super.onPostExecute(success);
            if (success) {
                applyProxy(context, host, port, payloadUuid);
            } else {
                // checkConnection may already have sent its own failure broadcast; this adds error
                // type 5 and finishes the payload, leaving the proxy unchanged.
                Intent i = new Intent(FirewallResponse$ErrorCode.getAppContext(), PayloadApplicationReceiver.class);
                i.setAction("payloadFail");
                i.putExtra("payloadType", 4);
                i.putExtra("errorType", 5);
                i.putExtra("errorMessage", R.string.dialog_error_network);
                Context context = FirewallResponse$ErrorCode.getAppContext();
                context.sendBroadcast(i);

                finishPayload(intent.getIntExtra("UUID", -1));
            }
        }
    }
}
