package o;

import com.google.android.gms.internal.measurement.zzhf;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Writes the records that open a crash-reporter session file, in the protobuf wire format: the
 * session's start (its id, the generator and the start time), the app (identifier, version code
 * and name, install id, delivery mechanism, and the Unity version when the app is a Unity game)
 * and the operating system (release, code name, rooted). The session controller's RecordWriters
 * (o.KeystoreTimeWriter, o.KeystoreEntryWriter, o.KeystoreFlagWriter) call it.
 */
final class RecordFormat {
    private static final int WIRETYPE_VARINT = 0;
    private static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private static final int SESSION_APP_TAG = 7;
    private static final int SESSION_OS_TAG = 8;
    private static final int PLATFORM_ANDROID = 3;
    private static final byte[] UNITY_PLATFORM = bytes("Unity");

    private RecordFormat() {
    }

    /** The session's start: generator (1), session id (2), start time in seconds (3). */
    static void writeTime(zzhf output, String sessionId, String generator, long startedAtSeconds) throws IOException {
        writeBytes(output, 1, bytes(generator));
        writeBytes(output, 2, bytes(sessionId));
        writeUInt64(output, 3, startedAtSeconds);
    }

    /** The app, as one length-delimited record. unityVersion is null for apps that are not Unity games. */
    static void writeEntry(zzhf output, String appIdentifier, String versionCode, String versionName,
            String installUuid, int deliveryMechanism, String unityVersion) throws IOException {
        byte[] identifier = bytes(appIdentifier);
        byte[] code = bytes(versionCode);
        byte[] name = bytes(versionName);
        byte[] install = bytes(installUuid);
        byte[] unity = unityVersion == null ? null : bytes(unityVersion);
        int size = bytesSize(1, identifier) + bytesSize(2, code) + bytesSize(3, name) + bytesSize(6, install)
                + (unity == null ? 0 : bytesSize(8, UNITY_PLATFORM) + bytesSize(9, unity))
                + enumSize(10, deliveryMechanism);
        output.writeTag(SESSION_APP_TAG, WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(size);
        writeBytes(output, 1, identifier);
        writeBytes(output, 2, code);
        writeBytes(output, 3, name);
        writeBytes(output, 6, install);
        if (unity != null) {
            writeBytes(output, 8, UNITY_PLATFORM);
            writeBytes(output, 9, unity);
        }
        writeEnum(output, 10, deliveryMechanism);
    }

    /** The operating system, as one length-delimited record. */
    static void writeFlag(zzhf output, String osRelease, String osCodeName, boolean rooted) throws IOException {
        byte[] release = bytes(osRelease);
        byte[] codeName = bytes(osCodeName);
        int size = enumSize(1, PLATFORM_ANDROID) + bytesSize(2, release) + bytesSize(3, codeName)
                + zzhf.computeTagSize(4) + 1;
        output.writeTag(SESSION_OS_TAG, WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(size);
        writeEnum(output, 1, PLATFORM_ANDROID);
        writeBytes(output, 2, release);
        writeBytes(output, 3, codeName);
        output.writeTag(4, WIRETYPE_VARINT);
        output.writeRawByte((byte) (rooted ? 1 : 0));
    }

    private static byte[] bytes(String value) {
        return value.getBytes(StandardCharsets.UTF_8);
    }

    private static void writeBytes(zzhf output, int field, byte[] value) throws IOException {
        output.writeTag(field, WIRETYPE_LENGTH_DELIMITED);
        output.writeUInt32NoTag(value.length);
        output.writeRawBytes(value);
    }

    private static void writeUInt64(zzhf output, int field, long value) throws IOException {
        output.writeTag(field, WIRETYPE_VARINT);
        output.writeUInt64NoTag(value);
    }

    private static void writeEnum(zzhf output, int field, int value) throws IOException {
        output.writeTag(field, WIRETYPE_VARINT);
        output.writeInt32NoTag(value);
    }

    private static int bytesSize(int field, byte[] value) {
        return zzhf.computeTagSize(field) + zzhf.computeUInt32SizeNoTag(value.length) + value.length;
    }

    private static int enumSize(int field, int value) {
        return zzhf.computeTagSize(field) + zzhf.computeInt32SizeNoTag(value);
    }
}
