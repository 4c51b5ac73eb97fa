/*
 * Loads font data into read-only memory-mapped ByteBuffers from content Uris, raw resources and
 * files. A resource is first copied into a temporary cache file, which is mapped and then deleted.
 * buildFontMap maps each distinct Uri among the given font entries. A failure gives null rather
 * than an exception.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FontFileUtils {
    // Creates a new empty file in the cache directory, trying up to 100 names.
    public static File createTempFile(Context cache) {
        File cacheDir = cache.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The prefix includes the process id and thread id, and createNewFile fails when a name
        // already exists, so concurrent callers do not share a file. For pid 1234 and tid 5678,
        // the names tried are ".font1234-5678-0" through "-99".
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, str + i);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    private static ByteBuffer mapFile(File file) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            try {
                FileChannel channel = fileInputStream.getChannel();
                ByteBuffer map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
                // A FileChannel mapping stays valid after the channel closes, so the stream can be
                // closed before the buffer is returned.
                fileInputStream.close();
                return map;
            } catch (Throwable th) {
                try {
                    fileInputStream.close();
                } catch (Throwable th2) {
                    th.addSuppressed(th2);
                }
                throw th;
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static ByteBuffer mapUri(Context context, CancellationSignal cancellationSignal, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        // Try-with-resources closes the descriptor and stream once the mapping exists. A
        // FileNotFoundException is an IOException, so it also yields null.
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", cancellationSignal)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream fileInputStream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = fileInputStream.getChannel();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, channel.size());
            }
        } catch (IOException unused) {
            return null;
        }
    }

    public static ByteBuffer mapResource(Context context, Resources resources, int i) {
        File createTempFile = createTempFile(context);
        if (createTempFile == null) {
            return null;
        }
        try {
            if (!copyResourceToFile(createTempFile, resources, i)) {
                return null;
            }
            return mapFile(createTempFile);
        } finally {
            // The temp file is deleted on success and failure alike. A buffer that was already
            // mapped keeps its contents.
            createTempFile.delete();
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Relaxing StrictMode lets disk writes happen on the calling thread without a policy
        // violation, and the finally block restores the previous policy.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            // The message is discarded and false is returned, which is how mapResource learns that
            // the copy failed. The input stream stays open for the caller to close.
            e.getMessage();
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int i) {
        InputStream inputStream = null;
        try {
            // An invalid resource id makes openRawResource throw Resources.NotFoundException,
            // which is unchecked and reaches the caller.
            inputStream = resources.openRawResource(i);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static Map<Uri, ByteBuffer> buildFontMap(Context context, setFitsSystemWindows.read[] fonts, CancellationSignal cancellationSignal) {
        HashMap<Uri, ByteBuffer> hashMap = new HashMap<>();
        for (setFitsSystemWindows.read font : fonts) {
            // Only entries whose read() returns 0 are mapped. A Uri seen again is skipped even if
            // its first mapping gave null, so a failed Uri is stored as null and not retried.
            if (font.read() == 0) {
                Uri uri = font.RemoteActionCompatParcelizer();
                if (!hashMap.containsKey(uri)) {
                    hashMap.put(uri, mapUri(context, cancellationSignal, uri));
                }
            }
        }
        return Collections.unmodifiableMap(hashMap);
    }
}
