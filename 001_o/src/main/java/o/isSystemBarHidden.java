package o;

import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.List;

/** The original (obfuscated) name of the installed-packages helper: the package names installed. */
public final class isSystemBarHidden {

    private isSystemBarHidden() {
    }

    public static List<String> IconCompatParcelizer() {
        List<String> packageNames = new ArrayList<>();
        for (PackageInfo packageInfo : FirewallResponse$ErrorCode.write().getPackageManager().getInstalledPackages(0)) {
            packageNames.add(packageInfo.packageName);
        }
        return packageNames;
    }

    public static List<String> getInstalledPackages() {
        return IconCompatParcelizer();
    }
}
