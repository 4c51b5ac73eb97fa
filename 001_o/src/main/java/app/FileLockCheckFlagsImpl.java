/*
 * Exposes one boolean flag, measurement.upload.file_lock_state_check, from the measurement
 * package's configuration. The flag defaults to false and is read on every call.
 */
package app;

import o.ConfigFlag;
import o.ConfigFlagFactory;
import o.ConfigUris;

public final class FileLockCheckFlagsImpl implements FileLockCheckFlags
{
	private static final ConfigFlag<Boolean> uploadFileLockStateCheck = new ConfigFlagFactory(ConfigUris.forPackage("com.google.android.gms.measurement")).createFlag("measurement.upload.file_lock_state_check", false);
	
	@Override
	public final boolean isFileLockStateCheckEnabled()
	{
		return uploadFileLockStateCheck.get().booleanValue();
	}
}
