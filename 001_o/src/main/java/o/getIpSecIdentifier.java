package o;

/** The aspect ratio passed to the display controller. */
public final class getIpSecIdentifier {
    public final AspectRatio value;

    public getIpSecIdentifier(AspectRatio value) {
        this.value = value;
    }
}
