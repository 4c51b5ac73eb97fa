package o;

/** Code formats the scanner can look for (ids as the zbar decoder numbers them). */
public enum CodeFormat {
    QR(64);

    public final int id;

    CodeFormat(int id) {
        this.id = id;
    }
}
