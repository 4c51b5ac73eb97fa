package common;

/**
 * getValue returns a boxed Double, while getAmount returns a primitive.
 */
public interface CustomEngine extends SdpEngineInfo {
    double getAmount();

    Double getValue();

    void setCallback(SecureChannelManager callback);

    void setOptions(LongAction options);
}
