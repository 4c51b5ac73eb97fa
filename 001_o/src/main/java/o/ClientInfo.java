package o;

/**
 * The client a transport event comes from: its type and its Android client info
 * (AutoValue_ClientInfo holds them).
 */
public abstract class ClientInfo {
    public abstract ClientType clientType();

    public abstract AndroidClientInfo androidClientInfo();

    public enum ClientType {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        private final int value;

        ClientType(int value) {
            this.value = value;
        }
    }

    public abstract static class Builder {
        public abstract Builder setClientType(ClientType clientType);

        public abstract Builder setAndroidClientInfo(AndroidClientInfo androidClientInfo);

        public abstract ClientInfo build();
    }
}
