/*
 * Downloads a URL through the system DownloadManager into a chosen public folder and reports the
 * result to a DownloadListener. download cleans the file name, picks the destination and checks
 * that the resolved path stays inside its base folder. It then enqueues the request, registers a
 * DownloadCompleteReceiver for that id and posts a progress tracker on the main thread. The
 * receiver unregisters itself when its own completion arrives, queries the final status, shows a
 * toast and calls onDownloadComplete or onDownloadFailed. On construction, a device or profile
 * owner on API 23 and above first grants itself external storage read and write.
 */
package o;

import android.app.DownloadManager;
import android.app.admin.DevicePolicyManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import common.AgentUtils;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Calendar;
import java.util.TimeZone;

public final class FileDownloader {
    /**
     * Receives every success and failure for downloads started by this instance, from both
     * download and its receivers.
     */
    DownloadListener callback;

    /**
     * Supplies DownloadManager, resources and the context that receivers are registered on.
     */
    Context context;

    /**
     * Handles the completion broadcast for one download id and translates the final
     * DownloadManager state into a listener call. The failure codes are 2 for no row, 1 for an
     * unsuccessful status and 0 for an exception.
     */
    final class DownloadCompleteReceiver extends BroadcastReceiver {
        private boolean allowAny = false;
        private String fileName = "";
        private int downloadId = 0;

        /**
         * A null fileName becomes an empty string, so failure toasts never print null.
         */
        public DownloadCompleteReceiver(int downloadId, boolean allowAny, String fileName) {
            this.downloadId = downloadId;
            this.allowAny = allowAny;
            if (fileName == null) {
                fileName = "";
            }
            this.fileName = fileName;
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            long receivedId = intent.getLongExtra("extra_download_id", 0);
            // An id of 0 is what getLongExtra returns when the extra is absent, so it never counts
            // as a match. Completion broadcasts for other downloads are ignored, so this receiver
            // stays registered until its own download completes.
            if (receivedId == ((long) this.downloadId) && receivedId != 0) {
                // Unregistering first means each receiver handles exactly one completion, even if
                // a later step throws.
                context.unregisterReceiver(this);
                context.getSystemService("download");
                Cursor c = null;
                try {
                    DownloadManager.Query req_data = new DownloadManager.Query();
                    req_data.setFilterById(receivedId);
                    c = ((DownloadManager) context.getSystemService("download")).query(req_data);
                    // Failure code 2 is reported when DownloadManager has no row for this id.
                    if (!c.moveToFirst()) {
                        Context context_ = AgentApplication.getInstance().getApplicationContext();
                        try {
                            Toast.makeText(context_, context.getResources().getString(2131689863) + " " + this.fileName, 1).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        FileDownloader.this.callback.onDownloadFailed(receivedId, 2);
                    } else if (c.getInt(c.getColumnIndex("status")) == 8) {
                        String filename = c.getString(c.getColumnIndex("local_uri"));
                        String localPath = filename.replace("file://", "");
                        String filename_hr = localPath.substring(localPath.lastIndexOf("/") + 1);
                        Context successContext = AgentApplication.getInstance().getApplicationContext();
                        try {
                            Toast.makeText(successContext, context.getResources().getString(2131689862) + " " + filename_hr, 1).show();
                        } catch (Exception e2) {
                            e2.printStackTrace();
                        }
                        // allowAny is passed on unchanged from the allowAnyDestination argument of
                        // download.
                        FileDownloader.this.callback.onDownloadComplete(filename_hr, localPath, this.allowAny);
                    } else {
                        Context failedContext = AgentApplication.getInstance().getApplicationContext();
                        try {
                            Toast.makeText(failedContext, context.getResources().getString(2131689863) + " " + this.fileName, 1).show();
                        } catch (Exception e3) {
                            e3.printStackTrace();
                        }
                        FileDownloader.this.callback.onDownloadFailed(receivedId, 1);
                    }
                } catch (Exception e4) {
                    Context errorContext = AgentApplication.getInstance().getApplicationContext();
                    try {
                        Toast.makeText(errorContext, context.getResources().getString(2131689863) + " " + this.fileName, 1).show();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                    FileDownloader.this.callback.onDownloadFailed(receivedId, 0);
                    e4.printStackTrace();
                } finally {
                    if (c != null) {
                        c.close();
                    }
                }
            }
        }
    }

    /**
     * Grants are attempted through the admin component only when checkSelfPermission reports the
     * permission as not held (non-zero). A failed grant is only logged, and the download proceeds
     * regardless.
     */
    public FileDownloader(Context context, DownloadListener cb) {
        this.context = context;
        this.callback = cb;
        // A device or profile owner grants the storage permissions to itself
        if (Build.VERSION.SDK_INT >= 23 && (AgentUtils.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService("device_policy")).isProfileOwnerApp(context.getPackageName()))) {
            if (PermissionUtils.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                DevicePolicyManager dpm = (DevicePolicyManager) context.getSystemService("device_policy");
                ComponentName adminName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                try {
                    dpm.setPermissionGrantState(adminName, "eu.ixlabex.mdmagentoem", "android.permission.WRITE_EXTERNAL_STORAGE", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (PermissionUtils.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                DevicePolicyManager dpm2 = (DevicePolicyManager) context.getSystemService("device_policy");
                ComponentName adminName2 = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                try {
                    dpm2.setPermissionGrantState(adminName2, "eu.ixlabex.mdmagentoem", "android.permission.READ_EXTERNAL_STORAGE", 1);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
        }
    }

    /**
     * Compares canonical paths, so .. segments and symlinks are resolved before the prefix test.
     * The separator is appended so that a sibling with the same prefix fails: base /x/Docs accepts
     * /x/Docs/a.pdf but rejects /x/DocsOld/a.pdf.
     */
    private static boolean isInsideFolder(File base, File target) throws IOException {
        String basePath = base.getCanonicalPath();
        String targetPath = target.getCanonicalPath();
        return targetPath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
    }

    /**
     * Returns true only when nothing is enqueued on purpose, which happens for an empty url, or
     * for failIfExists with the target already present. Every other outcome returns false,
     * including a successful enqueue, because the result arrives later through the callback. A
     * failure before or during enqueue calls onDownloadFailed with code 0, and with id -1 if no
     * download was created.
     */
    public final boolean download(String url, String subFolder, String fileName, boolean showNotification, boolean failIfExists, boolean useDestinationFolder, String destinationFolder, boolean allowAnyDestination, String httpHeader) {
        File path;
        File base;
        Long downId = -1L;
        String cleanName = "";
        try {
            if (url.isEmpty()) {
                return true;
            }
            // Without a fileName, the name is guessed from the URL and its extension; otherwise
            // the given name is used before stripping.
            if (fileName == null) {
                cleanName = URLUtil.guessFileName(url, null, MimeTypeMap.getFileExtensionFromUrl(url));
            } else if (fileName != null) {
                cleanName = fileName;
            } else {
                Calendar c = Calendar.getInstance();
                c.setTimeZone(TimeZone.getTimeZone("UTC"));
                cleanName = String.valueOf(c.getTimeInMillis() / 1000) + ".apk";
            }
            // Removes quotes, brackets, parentheses, separators such as ; and :, and then spaces,
            // %, $, ! and &. For example, my file (1).apk becomes myfile1.apk. The / character is
            // kept, so a name can still carry path segments, and the containment check below has
            // to catch those.
            cleanName = cleanName.replaceAll("[|?*<\"();:,>+\\[\\]']", "");
            cleanName = cleanName.replaceAll(" ", "");
            cleanName = cleanName.replaceAll("%", "");
            cleanName = cleanName.replaceAll("\\$", "");
            cleanName = cleanName.replaceAll("!", "");
            cleanName = cleanName.replaceAll("&", "");
            final Context context_ = AgentApplication.getInstance().getApplicationContext();
            try {
                final String shownName = cleanName;
                // The toast is posted to the main looper so that it works when download is called
                // from a background thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public final void run() {
                        Toast.makeText(context_, FileDownloader.this.context.getResources().getString(2131689864) + " " + shownName, 1).show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            DownloadManager dm = (DownloadManager) this.context.getSystemService("download");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            // Requests to the Google APIs host carry the package name and signing certificate
            // headers that those APIs use to match an Android-restricted key. A malformed url
            // throws here and is reported as failure code 0.
            if (new URL(url).getHost().equals("www.googleapis.com")) {
                request.addRequestHeader("X-Android-Package", this.context.getPackageName());
                request.addRequestHeader("X-Android-Cert", AgentUtils.getSigningCertificate(this.context));
            }
            // httpHeader is sent only as the value of a Cookie header.
            if (httpHeader != null) {
                request.addRequestHeader("Cookie", httpHeader);
            }
            // The custom destination applies only when it is requested and
            // DownloadCommand.isValidDestination accepts it; otherwise subFolder alone decides the
            // location.
            if (useDestinationFolder && DownloadCommand.isValidDestination(destinationFolder)) {
                // default and download are folder keywords rather than real sub folder names.
                boolean createSubFolder = subFolder != null && !subFolder.equalsIgnoreCase("default") && !subFolder.equalsIgnoreCase("download");
                // With a sub folder, external destinations (or any, when allowed) go straight to Downloads
                if (createSubFolder && (allowAnyDestination || (destinationFolder != null && (destinationFolder.equals("external_documents") || destinationFolder.equals("external_download") || destinationFolder.equals("external_sites"))))) {
                    // subFolder is not used in this branch; the file goes directly into Downloads.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, cleanName);
                    base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + cleanName);
                } else if (destinationFolder.equalsIgnoreCase("internal_sites")) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, SitesFolder.getName() + (createSubFolder ? "/" + subFolder + "/" : "/") + cleanName);
                    base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + SitesFolder.getName());
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + SitesFolder.getName() + (createSubFolder ? "/" + subFolder + "/" : "/") + cleanName);
                } else if (destinationFolder.equalsIgnoreCase("internal_documents")) {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, DocumentsFolder.getName() + (createSubFolder ? "/" + subFolder + "/" : "/") + cleanName);
                    base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + DocumentsFolder.getName());
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + DocumentsFolder.getName() + (createSubFolder ? "/" + subFolder + "/" : "/") + cleanName);
                } else {
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, (createSubFolder ? subFolder + "/" : "") + cleanName);
                    base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                    path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + (createSubFolder ? "/" + subFolder + "/" : "/") + cleanName);
                }
            } else if (subFolder.equalsIgnoreCase("default")) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, DocumentsFolder.getName() + "/" + cleanName);
                base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + DocumentsFolder.getName());
                path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + DocumentsFolder.getName() + "/" + cleanName);
            } else if (subFolder.equalsIgnoreCase("download")) {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, cleanName);
                base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/" + cleanName);
            } else {
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS + "/" + subFolder, cleanName);
                base = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
                path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + subFolder + "/" + cleanName);
            }
            // base is the folder that each branch allows. A subFolder or name whose .. segments
            // resolve outside it raises an IOException, which is reported as failure code 0 before
            // anything is enqueued.
            if (!isInsideFolder(base, path)) {
                throw new IOException("Destination outside of target folder: " + cleanName);
            }
            path.getAbsolutePath();
            // The check uses the computed path, which mirrors the destination set on the request.
            if (failIfExists && path.exists()) {
                return true;
            }
            downId = Long.valueOf(dm.enqueue(request));
            // The receiver is registered after enqueue, with the id narrowed to int, and it
            // ignores broadcasts for any other id.
            this.context.registerReceiver(new DownloadCompleteReceiver(downId.intValue(), allowAnyDestination, cleanName), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            // Progress tracking for the same id is started on the main looper.
            new Handler(Looper.getMainLooper()).post(new DownloadTrackerStarter(new DownloadProgressTracker(downId.longValue())));
        } catch (Exception e2) {
            // Both the failure callback and the failure toast run here, using whatever id and
            // cleaned name had been reached when the exception occurred.
            e2.printStackTrace();
            this.callback.onDownloadFailed(downId.intValue(), 0);
            Context errorContext = AgentApplication.getInstance().getApplicationContext();
            try {
                Toast.makeText(errorContext, this.context.getResources().getString(2131689863) + " " + cleanName, 1).show();
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        return false;
    }
}
