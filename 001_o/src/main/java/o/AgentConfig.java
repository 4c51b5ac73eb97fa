package o;

/** The agent's configuration; {@link #Agent} is the agent edition, for its shown name. */
public class AgentConfig {

    public static final AppVariant Agent = AppVariant.Agent;

    /** The device info JSON the light update sends ({@link agent.UpdateDeviceInfoCommand#buildDeviceInfoJson}). */
    public static org.json.JSONObject defaultConfig() {
        return agent.UpdateDeviceInfoCommand.buildDeviceInfoJson();
    }
}
