package agent;

/** A password change asked for by a server action. */
public final class PasswordCommand {

    private PasswordCommand() {
    }

    /** The new password as given. */
    public static final class PasswordRequest {
        public final String password;

        public PasswordRequest(String password) {
            this.password = password;
        }
    }
}
