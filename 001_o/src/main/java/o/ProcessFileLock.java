/*
 * Holds an open file channel and the exclusive lock taken on it. tryLock creates these for a named
 * file in the app's files directory. It blocks until the lock is granted, and on an IOException or
 * Error it closes what it opened and returns null. deviceModel is a separate helper that prefers
 * the device info service's model and falls back to Build.MODEL.
 */
package o;

import android.content.Context;
import android.os.Build;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;

import kotlin.NoWhenBranchMatchedException;

@ClassMetadata
public final class ProcessFileLock
{
    public FileChannel channel;
    public FileLock lock;

    public ProcessFileLock() {
    }

    public static String deviceModel() {
        final Result<String> result = DeviceServices.deviceInfo().write();
        String model;
        // A failed lookup uses the platform model. A successful one must carry a non-null string,
        // or checkNotNull rejects it.
        if (result instanceof Result.Failure) {
            model = Build.MODEL;
        }
        else {
            if (!(result instanceof Result.Success)) {
                throw new NoWhenBranchMatchedException();
            }
            model = (String)result.value;
            NullChecks.checkNotNull((Object)model);
        }
        return model;
    }
    private ProcessFileLock(final FileChannel channel, final FileLock lock) {
        this.channel = channel;
        this.lock = lock;
    }
    
    public static ProcessFileLock tryLock(final Context context, final String s) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            // Mode "rw" creates the file if it does not exist yet.
            channel = new RandomAccessFile(new File(context.getFilesDir(), s), "rw").getChannel();
            lock = channel.lock();
            return new ProcessFileLock(channel, lock);
        }
        catch (IOException | Error ex) {
        }
        // Reached only after a failure. The lock is released before the channel is closed, and
        // errors from either step are ignored.
        if (lock != null) {
            try {
                lock.release();
            }
            catch (IOException ex2) {}
        }
        if (channel != null) {
            try {
                channel.close();
            }
            catch (IOException ex3) {}
        }
        return null;
    }
}
