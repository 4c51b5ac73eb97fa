/*
 * Holds an optional Float for visitors and offers a static root check. accept passes this object
 * to the visitor and returns the visitor's String. isRooted runs cheaper checks first and stops at
 * the first positive one: test-keys in Build.TAGS, then a Superuser.apk file, then su binaries at
 * fixed paths, and last running which su.
 */
package o;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

public final class RootDetector implements Visitable {

    public RootDetector() {
    }

    public RootDetector(Float value) {
        this.value = value;
    }

    public Float value;

    @Override
    public final String accept(ValueVisitor visitor) {
        return visitor.visit(this);
    }

    public static boolean isRooted() {

        boolean result = false;
        String buildTags = Build.TAGS;

        //Build.TAGS 中含有 test-keys
        if (buildTags != null && buildTags.contains("test-keys")) {
            result = true;
        }

        //找系统中是否有Superuser.apk 这个文件
        if (!result) {
            File file = new File("/system/app/Superuser.apk");
            if (file.exists()) {
                result = true;
            }
        }

        // 找系统中是否有su
        if (!result) {
            result = checkSuBinaries();
        }

        //exec which su 如果有结果了,视为有root权限
        if (!result) {
            result = checkWhichSu();
        }

        return result;
    }

    /**
     * 检查/system/bin/su,/system/xbin/su,/sbin/su 等目录下是否有SU文件
     */
    private static boolean checkSuBinaries() {
        // Any one existing path counts as rooted; the paths are checked in order and the first hit
        // returns.
        String[] paths = new String[]{"/sbin/su", "/system/bin/su", "/system/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/system/bin/failsafe/su", "/data/local/su"};
        for (String path : paths) {
            if (new File(path).exists()){
                return true;
            }
        }
        return false;
    }

    /**
     * 获取which su得到的信息
     */
    private static boolean checkWhichSu() {
        // Any output line from which counts as su being found. A missing which binary or any other
        // failure is caught and reported as not rooted, and the process is destroyed either way.
        Process process = null;
        try {
            // 执行命令
            process = Runtime.getRuntime().exec(new String[]{"/system/xbin/which", "su"});
            // 获取返回结果
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) return true;
            else return false;
        } catch (Throwable t) {
            return false;
        } finally {
            if (process != null) process.destroy();
        }
    }
}
