package core;

import android.content.Context;
import android.content.Intent;

import agent.UpdateDeviceInfoCommand;

/** The device info update ({@link UpdateDeviceInfoCommand}) run as a {@link SettingsTask}. */
public final class KioskSettingsProvider implements SettingsTask {

    private final UpdateDeviceInfoCommand command = new UpdateDeviceInfoCommand();

    @Override
    public void applyIntent(Intent intent) {
        command.setIntent(intent);
    }

    @Override
    public void apply(Context context) {
        command.execute(context);
    }
}
