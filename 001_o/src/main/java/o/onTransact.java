package o;

/** The original (obfuscated) name of the receiver of the wipe command ({@link WipeDeviceReceiver}). */
public class onTransact extends WipeDeviceReceiver {
}
