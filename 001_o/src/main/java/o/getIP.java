package o;

final class getIP extends startPc implements getAppInstallationList.IconCompatParcelizer {

    @Override
    public final getSEAMSLog MediaBrowserCompat$ItemReceiver() {
        return getSELinuxMode.write();
    }

    @Override
    public final Object MediaMetadataCompat() {
        return getCurrentLuxSensorValue.R$style();
    }

    @Override
    public final void RemoteActionCompatParcelizer(Object[] objArr, int i) {
        // The array must be an Integer[]; any other array type throws ClassCastException.
        getCurrentLuxSensorValue.IconCompatParcelizer(this, (Integer[]) objArr, i);
    }

    @Override
    public final hasWifiModule read(long j, long j2, APDUCommand generator) {
        return getCurrentLuxSensorValue.RemoteActionCompatParcelizer(this, j, j2);
    }

    @Override
    public final switchScreenStatus write(int i) {
        // Every index is out of range here, so this always throws.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final getAMSLogLevel MediaDescriptionCompat() {
        return getSELinuxMode.write();
    }

    @Override
    public final hasWifiModule IconCompatParcelizer(int i) {
        // Every index is out of range here, so this always throws.
        throw new IndexOutOfBoundsException();
    }

    @Override
    public final void write(removePackagesFromExemptList action) {
        getCurrentLuxSensorValue.IconCompatParcelizer(this, action);
    }
}
