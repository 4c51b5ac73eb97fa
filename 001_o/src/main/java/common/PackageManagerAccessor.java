/*
 * Wraps a Context to answer permission, package-info and caller-identity questions. Every method
 * reads the public context field, so an instance built with the no-argument constructor needs that
 * field set before use. The caller checks compare the Binder calling uid against this process and
 * against package ownership. They fall back to PackageManager lookups or return false on older API
 * levels.
 */
package common;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

@o.ClassMetadata
public final class PackageManagerAccessor {
  public Context context;

  public PackageManagerAccessor() {
  }

  public PackageManagerAccessor(Context context) {
    this.context = context;
  }

  public final int checkPermission(String permission) {
    // Uses checkCallingOrSelfPermission, so outside an incoming IPC call this checks the app's own
    // permission.
    return this.context.checkCallingOrSelfPermission(permission);
  }

  public final ApplicationInfo getApplicationInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getApplicationInfo(packageName, flags);
  }

  public final PackageInfo getPackageInfo(String packageName, int flags)
      throws PackageManager.NameNotFoundException {
    return this.context.getPackageManager().getPackageInfo(packageName, flags);
  }

  public final boolean isCallerInstantApp() {
    // Binder.getCallingUid returns this process's uid when no IPC call is in progress. That case
    // is delegated to InstantAppDetector for the app itself, while a foreign caller is looked up
    // by uid.
    if (Binder.getCallingUid() != android.os.Process.myUid()) {
      boolean supported = true;
      if (Build.VERSION.SDK_INT < 26) {
        supported = false;
      }
      if (!supported) {
        return false;
      }
      String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
      // getNameForUid may return null for an unknown uid, which is treated as not an instant app.
      if (nameForUid != null) {
        return this.context.getPackageManager().isInstantApp(nameForUid);
      }
      return false;
    }
    return InstantAppDetector.isInstantApp(this.context);
  }

  public final boolean isCallerPackage(int uid, String pkg) {
    // AppOpsManager.checkPackage throws SecurityException when the package does not belong to the
    // uid. Returning normally is therefore the only success signal.
    if (Build.VERSION.SDK_INT >= 19) {
      try {
        ((AppOpsManager) this.context.getSystemService("appops")).checkPackage(uid, pkg);
        return true;
      } catch (SecurityException e) {
        return false;
      }
    } else {
      String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(uid);
      // A null package name or no packages for the uid both yield false. Otherwise the loop is a
      // linear match, for example uid packages {a, b} with pkg b returns true on the second entry.
      if (pkg == null || packagesForUid == null) {
        return false;
      }
      for (int i = 0; i < packagesForUid.length; i++) {
        if (pkg.equals(packagesForUid[i])) {
          return true;
        }
      }
      return false;
    }
  }
}
