package com.google.android.gms.internal.measurement;

import java.io.IOException;

/**
 * The protobuf runtime's InvalidProtocolBufferException under its obfuscated name in measurement:
 * thrown when bytes being parsed are not a well-formed message. The static factories keep the
 * dictionary names the decoders call them by; each makes the exception for one kind of fault.
 */
public class zzig extends IOException {
    public zzig(String description) {
        super(description);
    }

    /** The input ended in the middle of a field (truncatedMessage). */
    public static zzig RemoteActionCompatParcelizer() {
        return new zzig("While parsing a protocol message, the input ended unexpectedly in the middle of a field.  "
                + "This could mean either that the input has been truncated or that an embedded message "
                + "misreported its own length.");
    }

    /** A string, bytes or message field claimed a negative length (negativeSize). */
    public static zzig read() {
        return new zzig("CodedInputStream encountered an embedded string or message which claimed to have negative size.");
    }

    /** A varint ran longer than ten bytes (malformedVarint). */
    public static zzig malformedVarint() {
        return new zzig("CodedInputStream encountered a malformed varint.");
    }

    /** A tag with field number zero (invalidTag). */
    public static zzig MediaBrowserCompat$CustomActionResultReceiver() {
        return new zzig("Protocol message contained an invalid tag (zero).");
    }

    /** A group closed with another field's end tag (invalidEndTag). */
    public static zzig IconCompatParcelizer() {
        return new zzig("Protocol message end-group tag did not match expected tag.");
    }

    /** A tag whose low three bits are not a wire type (invalidWireType). */
    public static zzig MediaBrowserCompat$MediaItem() {
        return new zzig("Protocol message tag had invalid wire type.");
    }

    /** Groups or messages nested deeper than the recursion limit (recursionLimitExceeded). */
    public static zzig recursionLimitExceeded() {
        return new zzig("Protocol message had too many levels of nesting.  May be malicious.  "
                + "Use CodedInputStream.setRecursionLimit() to increase the depth limit.");
    }

    /** The message is longer than the size limit (sizeLimitExceeded). */
    public static zzig sizeLimitExceeded() {
        return new zzig("Protocol message was too large.  May be malicious.  "
                + "Use CodedInputStream.setSizeLimit() to increase the size limit.");
    }

    /** The bytes did not end where the message or group should (parseFailure). */
    public static zzig MediaBrowserCompat$SearchResultReceiver() {
        return new zzig("Failed to parse the message.");
    }

    /** A string field held bytes that are not UTF-8 (invalidUtf8). */
    public static zzig invalidUtf8() {
        return new zzig("Protocol message had invalid UTF-8.");
    }
}
