package common;

import o.NfcPolicy;

/** Stores the redeem link of a server answer: the static kept in {@link NfcPolicy}. */
public class RedeemableLinkParser {

    public static boolean parse(String data) {
        return NfcPolicy.readRedeemUrl(data);
    }
}
