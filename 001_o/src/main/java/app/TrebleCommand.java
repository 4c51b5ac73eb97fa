package app;

/** The board's treble (0-100), set through its sound manager. */
public final class TrebleCommand {
    private TrebleCommand() {
    }

    public static final class Request {
        public final DeviceService.Call payload;

        public Request(int value) {
            this.payload = SoundCommand.set("setTreble", value);
        }
    }
}
