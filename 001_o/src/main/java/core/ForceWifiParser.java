package core;

import org.json.JSONObject;

import o.PayloadRestrictionSender;

/**
 * Applies a RestrictionsKnobSet payload through {@link PayloadRestrictionSender} (which sends the
 * restriction commands and reports start and finish) and gives its parsed JSON back.
 */
public final class ForceWifiParser {

    private final PayloadRestrictionSender sender;

    public ForceWifiParser(String payload) {
        sender = new PayloadRestrictionSender(payload);
    }

    public JSONObject getJson() {
        return sender.getJson();
    }
}
