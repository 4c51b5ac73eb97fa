package o;

/**
 * Told by {@link FileDownloader} how a download ended: once, with either the downloaded file or
 * the failure (reason 0 error, 1 not successful, 2 no such download; id -1 when another download's
 * completion arrived). Some callers name the two methods onDownloaded and onProgress.
 */
public interface DownloadListener {

    default void onDownloadComplete(String fileName, String filePath, boolean allowAny) {
        onDownloaded(fileName, filePath, allowAny);
    }

    default void onDownloadFailed(long downloadId, int reason) {
        onProgress(downloadId, reason);
    }

    default void onDownloaded(String fileName, String filePath, boolean allowAny) {
    }

    default void onProgress(long downloadId, int reason) {
    }
}
