package o;

/** The backlight level passed to the picture controller. */
public final class getDenyDomains {
    public final int value;

    public getDenyDomains(int value) {
        this.value = value;
    }
}
