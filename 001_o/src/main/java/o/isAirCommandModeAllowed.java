package o;

import eu.ixlabex.mdmagentoem.activity.GatewayActivity;

/**
 * The original (obfuscated) name of the screen started once the device owner is cleared: the
 * start screen ({@link GatewayActivity}), which shows the step the cleared state calls for.
 */
public class isAirCommandModeAllowed extends GatewayActivity {
}
