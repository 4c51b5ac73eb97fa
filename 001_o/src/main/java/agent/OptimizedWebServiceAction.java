package agent;

import o.JsonObjectNode;

/**
 * The report object of a full device info update: the device fields, then the modules added for
 * the request. Serialized by {@link o.JsonSerializer} into the json parameter the server receives.
 */
public class OptimizedWebServiceAction extends JsonObjectNode {
}
