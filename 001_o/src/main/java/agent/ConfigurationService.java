package agent;

/** A service whose configuration step runs after a delay; {@link ConfigurationRunnable} runs it. */
abstract class ConfigurationService {
    abstract void execute(long delay);

    static void execute(ConfigurationService service, long delay) {
        service.execute(delay);
    }
}
