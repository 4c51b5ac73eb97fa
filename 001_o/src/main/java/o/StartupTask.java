package o;

/**
 * Schedules the agent's periodic jobs again, as the application does at start-up for a device or
 * profile owner ({@link IxlabexAgentApplication#scheduleJobs}).
 */
public class StartupTask {

    public StartupTask() {
        IxlabexAgentApplication.scheduleJobs(ContextProvider.get());
    }
}
