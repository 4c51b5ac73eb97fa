package app;

/** The board's balance (0-100), set through its sound manager. */
public final class BalanceCommand {
    private BalanceCommand() {
    }

    public static final class Request {
        public final DeviceService.Call payload;

        public Request(int value) {
            this.payload = SoundCommand.set("setBalance", value);
        }
    }
}
