package o;

/** A detected device: its board maker. */
public final class DetectedDevice {
    private final Manufacturer manufacturer;

    public DetectedDevice(Manufacturer manufacturer) {
        this.manufacturer = manufacturer;
    }

    public Manufacturer getManufacturer() {
        return manufacturer;
    }
}
