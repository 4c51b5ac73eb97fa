package o;

/** The original (obfuscated) name of the string report value ({@link StringValue}). */
public class removeIncomingSmsRestriction extends StringValue {

    public removeIncomingSmsRestriction(String value) {
        super(value);
    }
}
