package o;

import com.google.android.gms.internal.measurement.zzig;

import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;

/** UTF-8 checks and decoding for string fields that arrive as bytes. */
final class Utf8 {
    private Utf8() {
    }

    /** Decodes the bytes; malformed sequences become U+FFFD. */
    static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** Decodes length bytes from offset; malformed UTF-8 throws, as string fields that must be UTF-8 are read. */
    static String decode(byte[] bytes, int offset, int length) throws zzig {
        try {
            return StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes, offset, length)).toString();
        } catch (CharacterCodingException e) {
            throw zzig.invalidUtf8();
        }
    }

    /** True when the bytes from start up to (not including) end are well-formed UTF-8. */
    static boolean isValidUtf8(byte[] bytes, int start, int end) {
        try {
            decode(bytes, start, end - start);
            return true;
        } catch (zzig e) {
            return false;
        }
    }

    /** True when the bytes are well-formed UTF-8, so decoding them loses nothing. */
    static boolean isValid(byte[] bytes) {
        try {
            StandardCharsets.UTF_8.newDecoder()
                    .onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT)
                    .decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }
}
