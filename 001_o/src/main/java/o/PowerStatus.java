package o;

/** What a scheduled power event of the TV board does, with the number the board's control app reads. */
public enum PowerStatus {
    Shutdown(0), Boot(1);

    public final int value;

    PowerStatus(int value) {
        this.value = value;
    }
}
