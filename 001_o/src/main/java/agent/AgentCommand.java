package agent;

/** Another name the callers use for the command interface {@link o.KioskSetting}. */
public interface AgentCommand extends o.KioskSetting {
}
