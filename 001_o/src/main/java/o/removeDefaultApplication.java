package o;

public class removeDefaultApplication<MessageType extends isBluetoothLogEnabled>
        implements removeBluetoothUUIDsFromBlackList<MessageType> {
    /**
     * Read once when the class loads and shared by every instance.
     */
    private static final setApplicationRestrictions restrictions = setApplicationRestrictions.read();
}
