package o;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Polls DownloadManager once a second for one download and logs its progress, until the download
 * has ended (successful, failed or removed).
 */
final class DownloadProgressTracker implements Runnable {
    private static final String TAG = "DownloadProgress";
    private final long downloadId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    DownloadProgressTracker(long downloadId) {
        this.downloadId = downloadId;
    }

    void start() {
        handler.post(this);
    }

    @Override
    public void run() {
        Context context = ContextProvider.get();
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = null;
        try {
            c = dm.query(new DownloadManager.Query().setFilterById(downloadId));
            if (c == null || !c.moveToFirst()) return;
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            long done = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            if (total > 0) Log.d(TAG, "download " + downloadId + ": " + (done * 100 / total) + "%");
            if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) return;
            handler.postDelayed(this, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) c.close();
        }
    }
}
