/*
 * Catches uncaught exceptions and reports them to a remote exception endpoint. It captures the
 * message and full stack trace, gathers device and app details into a string map, and hands that
 * map to a ReportRequest whose listener ignores every outcome. The endpoint is built from the
 * stored host name and base path. A fixed fallback URL is kept when reading those preferences
 * throws.
 */
package o;

import android.os.Build;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;

import org.json.JSONObject;

public final class CrashReporter implements Thread.UncaughtExceptionHandler {
    private static String tag = "ExceptionHandler";
    private String origin = "";

    /**
     * origin is sent unchanged as the origin field of every report from this handler.
     */
    public CrashReporter(String origin) {
        this.origin = origin;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        String exceptionMessage = e.getMessage();

        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace into a StringWriter captures the same text the trace would print to the
        // console, including any causes.
        e.printStackTrace(pw);
        String exceptionStackTrace = sw.toString();

        String base_url = "https://cloud.mdm-vendor.example/cloud/api/latest/exception_handler";
        try {
            String hostName_mdmCollection = PreferenceStore.getString(DeviceInfo.context(), "VaultSharedPreferences", "Hostname");
            String baseUrl_mdmCollection = PreferenceStore.getString(DeviceInfo.context(), "VaultSharedPreferences", "BaseUrl");
            base_url = "https://" + hostName_mdmCollection + "/" + baseUrl_mdmCollection + "/api/latest/exception_handler";
        }catch (Exception ignored){ }

        JSONObject exceptionInfo;
        HashMap<String, String> params = new HashMap<String, String>();
        // getMessage can be null; HashMap accepts a null value, so the key is still present in the
        // report.
        params.put("exceptionMessage", exceptionMessage);
        params.put("exceptionStackTrace", exceptionStackTrace);

        // Each field is added in its own try, so one failing lookup, such as the MAC address call
        // throwing, drops only that field and the rest are still sent.
        try{ params.put("timeStamp", Long.toString(System.currentTimeMillis())); }
        catch (Exception ignored){}

        try{ params.put("deviceId", Integer.toString(DeviceInfo.deviceId())); }
        catch (Exception ignored){}

        try{ params.put("manufacturer", Build.MANUFACTURER); }
        catch (Exception ignored){}

        try{ params.put("app", "com.example.mdmagentoem"); }
        catch (Exception ignored){}

        try{ params.put("appVersion", Integer.toString(3962)); }
        catch (Exception ignored){}

        try{params.put("model", Build.MODEL); }
        catch (Exception ignored){}

        try{params.put("osVersion", Build.VERSION.RELEASE); }
        catch (Exception ignored){}

        try{params.put("serialNumber", SerialNumberReader.serialNumber()); }
        catch (Exception ignored){}

        try{params.put("macAddress", WifiInfoProvider.macAddress().toUpperCase()); }
        catch (Exception ignored){}

        try{ params.put("origin", origin); }
        catch (Exception ignored){}

        try{ exceptionInfo = new JSONObject(params); }
        catch (Exception ignored){}

        // The listener callbacks are empty, so a failed upload is neither retried nor logged by
        // this handler.
        ReportRequest request = new ReportRequest(0, tag,
                base_url, new RequestListener() {
            @Override
            public void onResult(int statusCode, String message) {}
            @Override
            public void onDetails(int statusCode, String message, String error, Integer status, String title, String info) {
            }
            @Override
            public void onResult(int statusCode, String info, int mode) {}
        });
        request.send(params, null, -1, 0);
    }
}
