package com.google.firebase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import o.ContextProvider;
import o.PrefsHelper;

/**
 * Not Firebase's resource class: the app's holder of the management-server addresses, under the
 * name the code uses for it. Every server URL is built from the prefix {@link #read} (a setting:
 * the system property {@value #SERVER_PROPERTY}, default "https://"), the host and base path that
 * enrolment stored (VaultSharedPreferences Hostname and BaseUrl) and the API version.
 *
 * <p>The instance part is the package-info helper of the bundled dpcsupport code.
 */
public class R {

    /** Setting that points the agent at its server: the URL prefix put before the host. */
    public static final String SERVER_PROPERTY = "eu.ixlabex.mdmagentoem.server";

    /** URL prefix before the host, e.g. "https://". */
    public static String read = System.getProperty(SERVER_PROPERTY, "https://");
    /** The same prefix under the name the activation screen uses. */
    public static String baseConnectionUrl = read;
    /** Stored host of the management server; emptied when a new configuration is saved. */
    public static String MediaBrowserCompat$CustomActionResultReceiver = "";
    /** Stored base path on that host; emptied when a new configuration is saved. */
    public static String write = "";
    /** Host and base path under the names the other activation screen uses. */
    public static String SCHOOL_CODE = "";
    public static String CONNECTION_URL = "";
    /** API version in the endpoint paths. */
    public static String RemoteActionCompatParcelizer = "v20";

    /** Reloads the server setting, and the host and base path from the stored configuration. */
    public static void write() {
        read = System.getProperty(SERVER_PROPERTY, read);
        baseConnectionUrl = read;
        Context context = ContextProvider.get();
        String host = PrefsHelper.getString(context, "VaultSharedPreferences", "Hostname");
        String base = PrefsHelper.getString(context, "VaultSharedPreferences", "BaseUrl");
        MediaBrowserCompat$CustomActionResultReceiver = host == null ? "" : host;
        write = base == null ? "" : base;
        SCHOOL_CODE = MediaBrowserCompat$CustomActionResultReceiver;
        CONNECTION_URL = write;
    }

    /** Before a configuration is stored, the calls go to the vendor portal that hands it out. */
    private static String api(String endpoint) {
        write();
        String server = MediaBrowserCompat$CustomActionResultReceiver.isEmpty() ? "portal.example/services"
                : MediaBrowserCompat$CustomActionResultReceiver + "/" + write;
        return read + server + "/api/" + RemoteActionCompatParcelizer + endpoint;
    }

    /** Periodic check-in: the payloads and profiles for this device. */
    public static String MediaMetadataCompat() {
        return api("/mdm/get_payloads");
    }

    /** Enrolment of this device. */
    public static String IconCompatParcelizer() {
        return api("/mdm/enroll");
    }

    /** Setup of the enrolled device. */
    public static String MediaBrowserCompat$MediaItem() {
        return api("/mdm/setup");
    }

    /** Server date and time. */
    public static String RemoteActionCompatParcelizer() {
        return api("/mdm/get_date_time");
    }

    /** Device information report. */
    public static String MediaBrowserCompat$SearchResultReceiver() {
        return api("/mdm/update_device_info");
    }

    /** Error report. */
    public static String MediaDescriptionCompat() {
        return api("/mdm/report_error");
    }

    /** Diagnostics upload. */
    public static String read() {
        return api("/mdm/diagnostics");
    }

    /** Logic profiles of this device. */
    public static String MediaBrowserCompat$ItemReceiver() {
        return api("/mdm/get_logic_profiles");
    }

    /** Agent version check. */
    public static String MediaSessionCompat$ResultReceiverWrapper() {
        return api("/mdm/check_update");
    }

    /** The device's location (a snapshot; lost mode). */
    public static String updateLocation() {
        return api("/mdm/update_location");
    }

    /** Configuration for an activation code. */
    public static String getSchoolCode() {
        return baseConnectionUrl + "portal.example/services/api/v20/get_config";
    }

    public final Context IconCompatParcelizer;

    public R(Context context) {
        this.IconCompatParcelizer = context;
    }

    /** This app's package info with its services, or null. */
    public PackageInfo MediaBrowserCompat$CustomActionResultReceiver() {
        try {
            return IconCompatParcelizer.getPackageManager().getPackageInfo(
                    IconCompatParcelizer.getPackageName(), PackageManager.GET_SERVICES);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
