/*
 * Utilities over device storage. The constructor makes sure a folder exists under the public
 * Documents directory. listFilesToJson walks a directory tree and adds one JSON entry per regular
 * file to an array the caller supplies. findExternalSdCard picks a storage directory whose path
 * lacks "emulated". copyFileOrDirectory rebuilds a file or a whole tree inside a target directory.
 * The listing and copy methods print and swallow exceptions, so callers get partial results
 * instead of errors.
 */
package o;

import android.os.Environment;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class DocumentsHelper {
    public DocumentsHelper() {
        // The subfolder name comes from removeContainerPackagesFromVpn.write(), and mkdirs also
        // creates any missing parents.
        String absolutePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath();
        File file = new File(absolutePath + "/" + removeContainerPackagesFromVpn.write());
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * The array passed in is filled and then returned. Each call passes str, the path relative to
     * the starting folder, so for a starting folder holding "a/b.txt" the entry gets filename
     * "a/b.txt" with no leading slash. If listFiles returns null, the array comes back unchanged.
     */
    public static JSONArray listFilesToJson(JSONArray cachedfileArr, String str, File file) {
        File[] files = file.listFiles();
        if (files != null) {
            try {
                if (files.length > 0) {
                    for (File child : files) {
                        JSONObject entry = new JSONObject();
                        if (child.isDirectory()) {
                            child.getName();
                            if (str.isEmpty()) {
                                listFilesToJson(cachedfileArr, str + child.getName(), child);
                            } else {
                                listFilesToJson(cachedfileArr, str + "/" + child.getName(), child);
                            }
                        } else {
                            try {
                                // The size is in whole KiB and division truncates, so 1500 bytes
                                // gives 1 and any file under 1024 bytes gives 0. A quotient above
                                // int range makes parseInt throw, and the outer catch then ends
                                // the listing.
                                int parseInt = Integer.parseInt(String.valueOf(child.length() / 1024));
                                if (str.isEmpty()) {
                                    entry.put("filename", str + child.getName());
                                } else {
                                    entry.put("filename", str + "/" + child.getName());
                                }
                                entry.put("changeDate", setAllowUserProfiles.read(child.lastModified()));
                                entry.put("size", parseInt);
                                String fileExtensionFromUrl = MimeTypeMap.getFileExtensionFromUrl(child.getAbsolutePath());
                                // An unknown extension yields a null MIME type, and org.json's put
                                // with a null value leaves the "mimetype" key out.
                                entry.put("mimetype", fileExtensionFromUrl != null ? MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtensionFromUrl) : null);
                                cachedfileArr.put(entry);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    return cachedfileArr;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return cachedfileArr;
    }

    /**
     * Returns the first directory whose absolute path does not contain "emulated". It returns null
     * when there are no directories or none qualify.
     */
    public static File findExternalSdCard() {
        File[] dirs = setMinimumWidth.RemoteActionCompatParcelizer(FirewallResponse$ErrorCode.write(), null);
        if (dirs == null || dirs.length <= 0) {
            return null;
        }
        for (File file : dirs) {
            if (!file.getAbsolutePath().contains("emulated")) {
                return file;
            }
        }
        return null;
    }

    /**
     * str is the source and str2 is the target directory. The copy goes to str2/<source name>, so
     * copying "/a/docs" into "/b" rebuilds it as "/b/docs/...". Folders are created only as
     * parents of copied files, so empty subfolders are not recreated.
     */
    public static void copyFileOrDirectory(String str, String str2) {
        try {
            File file = new File(str);
            File file2 = new File(str2, file.getName());
            if (file.isDirectory()) {
                for (String str3 : file.list()) {
                    copyFileOrDirectory(new File(file, str3).getPath(), file2.getPath());
                }
                return;
            }
            if (!file2.getParentFile().exists()) {
                file2.getParentFile().mkdirs();
            }
            if (!file2.exists()) {
                file2.createNewFile();
            }
            FileChannel fileChannel = null;
            FileChannel fileChannel2 = null;
            try {
                fileChannel = new FileInputStream(file).getChannel();
                fileChannel2 = new FileOutputStream(file2).getChannel();
                // FileOutputStream truncates an existing target first, so the target is
                // overwritten with exactly fileChannel.size() bytes starting at position 0.
                fileChannel2.transferFrom(fileChannel, 0L, fileChannel.size());
            } finally {
                if (fileChannel != null) {
                    fileChannel.close();
                }
                if (fileChannel2 != null) {
                    fileChannel2.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
