package o;

/** Another name the callers use for the report object of a full update. */
public class ProxyModuleBase extends agent.OptimizedWebServiceAction {
}
