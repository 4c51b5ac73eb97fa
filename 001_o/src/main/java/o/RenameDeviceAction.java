package o;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import eu.ixlabex.mdmagentoem.receiver.IxlabexAgentDeviceAdminReceiver;

public final class RenameDeviceAction implements DeviceAction {
    private Intent intent;

    @Override
    public final void execute(final Context context) {
        try {
            // Runs only for a device owner or profile owner app; otherwise nothing is saved and
            // nothing is reported.
            if (DeviceUtils.isDeviceOwner(context) || ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).isProfileOwnerApp(context.getPackageName())) {
                final ComponentName componentName = new ComponentName(context, IxlabexAgentDeviceAdminReceiver.class);
                final DevicePolicyManager devicePolicyManager = (DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE);
                // setIntent must be called first; a null intent throws outside the inner handler
                // and is rethrown.
                String stringExtra = intent.getStringExtra("deviceName");
                // The name is saved and broadcast before setProfileName, so both happen even when
                // that call fails.
                PrefsStore.putString(context, "IxlabexAgentPrefs", "deviceName", stringExtra);
                context.sendBroadcast(new Intent("deviceRenamingExecutedSignal"));
                try {
                    devicePolicyManager.setProfileName(componentName, stringExtra);
                    if (DeviceDetector.detect().getManufacturer() == Manufacturer.Ktc && ControlService.isAvailable(context)) {
                        StringBuilder sb = new StringBuilder("settings put global eshare_device_name \"");
                        // The name sits inside double quotes in a shell command, so quote,
                        // backslash, dollar and backtick are escaped.
                        sb.append(escapeForShell(stringExtra));
                        sb.append("\"");
                        ControlService.runCommand(sb.toString());
                        DetectedDevice device = DeviceDetector.detect();
                        if (Build.VERSION.SDK_INT == 28 && device.getManufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.Kindermann) {
                            ReflectedService service = ReflectedService.factory.create(AppContext.get());
                            NullChecks.checkNotNull(stringExtra, "name");
                            // NoSuchMethodException and invoke failures are not caught by the
                            // inner handler; they are rethrown with no action report.
                            service.targetClass.getMethod("setDeviceName", String.class).invoke(service.target, stringExtra);
                        } else if (Build.VERSION.SDK_INT == 28 && device.getManufacturer() == Manufacturer.Ktc && Brand.Kindermann == Brand.TouchView) {
                            DeviceNameService.INSTANCE.ensureReady();
                            DeviceNameService.setDeviceName(stringExtra);
                        }
                    }
                    if (intent.hasExtra("actionId")) {
                        ActionReporter.report(AppContext.get(), intent.getStringExtra("actionId"), "RenameDeviceAction", null);
                    }
                } catch (SecurityException | NullPointerException e) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append("[#1] - ");
                    sb2.append(e.getMessage());
                    final String error = sb2.toString();
                    if (intent.hasExtra("actionId")) {
                        ActionReporter.report(AppContext.get(), intent.getStringExtra("actionId"), "RenameDeviceAction", error);
                    }
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        this.intent = intent;
    }

    // Escapes the characters that could end the double-quoted shell argument.
    private static String escapeForShell(String value) {
        if (value == null) {
            return null;
        }
        // Each listed character gets a backslash in front, e.g. a"b$c becomes a\"b\$c.
        return value.replaceAll("([\"\\\\$`])", "\\\\$1");
    }

    // Rethrows checked exceptions from the reflective call unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
