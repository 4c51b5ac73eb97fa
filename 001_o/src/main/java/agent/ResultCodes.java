package agent;

/** The caller tag that a failed user creation is reported with. */
public final class ResultCodes {

    public static final String FAILURE = "IxlabexAgentDeviceAdminReceiver";
}
