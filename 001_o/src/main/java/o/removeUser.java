/*
 * Applies or lifts a keystore setting through the enableTimaKeystore singleton, guided by the
 * Boolean that setUserCertificate.read returns, and reports each outcome through reportStatus.
 */
package o;

import android.content.Context;

public final class removeUser extends allowMultipleUsers implements MultiUserManager {

	public removeUser(Boolean value) {
		super(value);
	}

	@Override
	public final void disallow(Context context) {
		Boolean globalSettingsValue = setUserCertificate.read();
		// A null setting changes nothing and is the only case reported with true; a setting that
		// is already false is also left alone.
		if (globalSettingsValue == null) {
			reportStatus(context, true, null);
		} else if (globalSettingsValue == true) {
			enableTimaKeystore.getInstance().setEnabled(false);
			reportStatus(context, false, null);
		} else {
			reportStatus(context, false, null);
		}
	}

	@Override
	public final void allow(Context context) {
		Boolean globalSettingsValue = setUserCertificate.read();
		// Mirror of disallow: only a false setting is switched on.
		if (globalSettingsValue == null) {
			reportStatus(context, true, null);
		} else if (globalSettingsValue == false) {
			enableTimaKeystore.getInstance()
				.setEnabled(true);
			reportStatus(context, false, null);
		} else {
			reportStatus(context, false, null);
		}
	}

	@Override
	public final void skip(Context context) {
		reportStatus(context, false, null);
	}

	@Override
	public final String getKey() {
		return "keypadLock";
	}

	@Override
	public final void read(Context context) {
		androidx.activity.R.IconCompatParcelizer(this, context);
	}

}
