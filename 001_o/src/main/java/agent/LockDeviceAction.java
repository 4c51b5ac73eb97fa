/*
 * Locks the device, or resets its lock-screen password and then locks it, depending on Intent
 * extras that configure reads; configure must run before execute. Policy calls use the admin
 * receiver component and the DevicePolicyManager captured at construction. The lock path accepts
 * any form of admin or owner status and shows a toast when there is none. The reset path acts only
 * for the device owner and lowers password requirements while it sets or clears the password.
 * Exceptions from either path are only logged.
 */
package agent;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;

import eu.ixlabex.mdmagentoem.R;
import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public final class LockDeviceAction extends AdminAction {

    private final DevicePolicyManager devicePolicyManager;
    private final ComponentName adminComponent;

    /**
     * These fields are filled by configure and read by execute.
     */
    private boolean lockRequested;
    private boolean resetRequested;
    private String passcode;

    public LockDeviceAction(Context context) {
        super("LockDeviceAction");
        this.adminComponent = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
        this.devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
    }

    @Override
    public void configure(Intent intent) {
        lockRequested = intent.getBooleanExtra("lock", false);
        resetRequested = intent.getBooleanExtra("reset", false);
        passcode = intent.getStringExtra("passcode");
        // A missing passcode, or the text null in any letter case, becomes an empty string.
        // execute treats an empty string as a request to clear the password.
        if (passcode == null || passcode.equalsIgnoreCase("null")) {
            passcode = "";
        }
    }

    @Override
    public void execute(Context context) {
        try {
            if(!resetRequested) {

                boolean isOwner = DeviceChecks.isDeviceOwnerApp(context);
                boolean isAdmin = this.devicePolicyManager.isAdminActive(adminComponent);
                boolean isWork = DeviceChecks.isManagedProfile(context);
                boolean isOwnerApp = (((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName()));

                // Any one of device owner, active admin, managed profile or profile owner is
                // enough to continue.
                if (isOwner || isAdmin || isWork || isOwnerApp) {
                    if (lockRequested) {
                        if (DeviceSettings.getDeviceInfo().getType() == DeviceType.Ktc && Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                            if(PasswordVendor.Kindermann != PasswordVendor.Kindermann) {
                                DeviceSettings.getPasswordManager().lockDevice();
                            }
                        } else {
                            DeviceSettings.getPasswordManager().lockDevice();
                        }
                    }

                    // applyLock runs on this path whether or not a lock was requested.
                    applyLock();
                } else {
                    // The no-argument Handler binds to the calling thread's Looper, and the toast
                    // is posted to it instead of being shown inline.
                    final Handler handler = new Handler();
                    AppInfo application = AppInfo.Agent;
                    final String badConfMsg = String.format(context.getString(R.string.strMdmOptions11), application.appName);
                    handler.post(new ToastRunnable(context, badConfMsg));
                    logMessage("[#1] No administration rights");
                }
            } else {
                boolean isOwner = DeviceChecks.isDeviceOwnerApp(context);
                // Without device owner status the reset request is dropped, with no message and no
                // log entry.
                if (isOwner) {
                    int originalModus = this.devicePolicyManager.getPasswordQuality(adminComponent);
                    int originalLength = this.devicePolicyManager.getPasswordMinimumLength(adminComponent);
                    // Before the password changes, requirements are lowered to unspecified quality
                    // and zero length, then restored from the saved values afterwards. This keeps
                    // the existing policy from blocking a short password or a cleared one.
                    this.devicePolicyManager.setPasswordQuality(adminComponent, DevicePolicyManager.PASSWORD_QUALITY_UNSPECIFIED);
                    this.devicePolicyManager.setPasswordMinimumLength(adminComponent, 0);

                    DeviceInfo deviceInfo = DeviceSettings.getDeviceInfo();
                    if (passcode != null && !passcode.isEmpty()) {
                        if(deviceInfo.getType() == DeviceType.Ktc && Build.VERSION.SDK_INT == Build.VERSION_CODES.P && PasswordVendor.Kindermann == PasswordVendor.Kindermann) {
                            // On this device type only four-character passcodes are stored. Any
                            // other length leaves the password untouched, although quality and
                            // length are still restored.
                            if (passcode.length() == 4) {
                                PasswordHelper.prepare();
                                PasswordHelper.save(passcode);
                                PasswordHelper.prepare();
                                PasswordHelper.setActive(true);
                            }
                        } else {
                            PasswordCommand.PasswordRequest password = new PasswordCommand.PasswordRequest(passcode);
                            DeviceSettings.getPasswordManager().setPassword(password.password);
                            String bootLockValue = ProfileUtils.getStoredValue(context, "bootLock");
                            // If a bootLock value is stored, the enabled state is left as it is;
                            // the password is switched on only when no value is stored.
                            if (bootLockValue == null) {
                                DeviceSettings.getPasswordManager().setPasswordEnabled(true);
                            }
                        }
                    } else {
                        if(deviceInfo.getType() == DeviceType.Ktc && Build.VERSION.SDK_INT == Build.VERSION_CODES.P && PasswordVendor.Kindermann == PasswordVendor.Kindermann) {
                            DeviceSettings.getPasswordManager().setPassword(null);
                            PasswordHelper.prepare();
                            PasswordHelper.setActive(false);
                        } else {
                            DeviceSettings.getPasswordManager().setPassword(null);
                            String bootLockValue = ProfileUtils.getStoredValue(context, "bootLock");
                            if (bootLockValue == null) {
                                DeviceSettings.getPasswordManager().setPasswordEnabled(false);
                            }
                        }
                    }

                    this.devicePolicyManager.setPasswordQuality(adminComponent, originalModus);
                    this.devicePolicyManager.setPasswordMinimumLength(adminComponent, originalLength);

                    boolean clearPassword = false;
                    // An empty passcode combined with a previous quality other than
                    // PASSWORD_QUALITY_UNSPECIFIED (0) marks the device as unsecured. For example,
                    // clearing while the quality was numeric stores UnsecuredStatus as true. A
                    // non-empty passcode never changes the flag.
                    if (passcode.equalsIgnoreCase("")) {
                        if (!(originalModus == 0)) {
                            clearPassword = true;
                        }
                    }

                    if (clearPassword) {
                        PrefsHelper.putBoolean(context, "IxlabexAgentPrefs", "UnsecuredStatus", true);
                    }

                    applyLock();
                }
            }
        } catch (Exception e) {
            // Any exception, including a failed policy call, is reduced to its message in the log,
            // and execute returns normally.
            logMessage("[#2] - " + e.getMessage());
        }
    }
}
