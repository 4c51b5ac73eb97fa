package app;

/** The board's bass (0-100), set through its sound manager. */
public final class BassCommand {
    private BassCommand() {
    }

    public static final class Request {
        public final DeviceService.Call payload;

        public Request(int value) {
            this.payload = SoundCommand.set("setBass", value);
        }
    }
}
