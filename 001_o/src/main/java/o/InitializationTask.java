package o;

/**
 * Runs the application's start-up wiring (receivers, jobs, services) once the agent is enrolled.
 */
public final class InitializationTask implements Runnable {
    private final IxlabexAgentApplication app;

    public InitializationTask(IxlabexAgentApplication app) {
        this.app = app;
    }

    @Override
    public void run() {
        IxlabexAgentApplication.runInitialization(app);
    }
}
