package o;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Builds and runs one HTTP request. Fields go into the query string, parts form an optional
 * multipart body, and the response is returned as code, body text and message.
 */
public final class CSRProfile$CSRFormat {
    // Shared client with a 10 second timeout
    private static final CmdSetI2CEnable client;
    private final String url;
    public final CSRProfile$KeyAlgorithm method;
    public final Map<String, String> headers;
    private final Map<String, String> fields;

    static {
        CmdSetI2CEnable.Builder clientBuilder = new CmdSetI2CEnable.Builder(new CmdSetI2CEnable());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        OSEvent$SplicingInitMarginDataChanged.read(unit, "unit");
        // The timeout is given as 10000 milliseconds, which is 10 seconds per call on the shared
        // client.
        clientBuilder.timeout = setOn.checkDuration("timeout", 10000L, unit);
        client = new CmdSetI2CEnable(clientBuilder);
    }

    public CSRProfile$CSRFormat(CSRProfile$KeyAlgorithm method, String url, Map<String, String> fields) {
        this.method = method;
        this.url = url;
        this.fields = fields;
        this.headers = new HashMap<>();
    }

    /**
     * Stays null until a part method runs. While it is null, build sends no body at all.
     */
    private CmdSetLedLogoStatus.write multipartBuilder = null;

    // Created on first use, with the multipart type checked before it is set
    private CmdSetLedLogoStatus.write getMultipartBuilder() {
        if (this.multipartBuilder == null) {
            CmdSetLedLogoStatus.write builder = new CmdSetLedLogoStatus.write();
            CmdSetKeyLockStatus type = CmdSetLedLogoStatus.write;
            OSEvent$SplicingInitMarginDataChanged.read(type, "type");
            // Throws IllegalArgumentException unless the type's value is "multipart", so a wrong
            // constant fails at the first part.
            if (!OSEvent$SplicingInitMarginDataChanged.areEqual(type.write, "multipart")) {
                throw new IllegalArgumentException(("multipart != " + type).toString());
            }
            builder.type = type;
            this.multipartBuilder = builder;
        }
        return this.multipartBuilder;
    }

    /**
     * Adds a text form-data part with no filename. The builder is created before the null checks,
     * so a null name or value can leave an empty builder behind.
     */
    public final CSRProfile$CSRFormat read(String name, String value) {
        CmdSetLedLogoStatus.write builder = getMultipartBuilder();
        OSEvent$SplicingInitMarginDataChanged.read(name, "name");
        OSEvent$SplicingInitMarginDataChanged.read(value, "value");
        CmdSetLedLogoStatus.Part.Factory partFactory = CmdSetLedLogoStatus.Part.FACTORY;
        OSEvent$SplicingInitMarginDataChanged.read(name, "name");
        OSEvent$SplicingInitMarginDataChanged.read(value, "value");
        CmdSetLvdsMapValue.Factory bodyFactory = CmdSetLvdsMapValue.FACTORY;
        OSEvent$SplicingInitMarginDataChanged.read(value, "$this$toRequestBody");
        // The value's encoded bytes become the part body. The length is counted in bytes, not
        // chars.
        byte[] bytes = value.getBytes(ISDKAudioHelper$SDKSoundMode.CHARSET);
        OSEvent$SplicingInitMarginDataChanged.checkExpressionNotNull(bytes,
                "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        OSEvent$SplicingInitMarginDataChanged.read(bytes, "$this$toRequestBody");
        // Checks that offset 0 and the byte count fit within the array before the body wraps it.
        setOn.write(bytes.length, 0L, length);
        CmdSetLedLogoStatus.Part part = CmdSetLedLogoStatus.Part.Factory.formData(name, null,
                new CmdSetLvdsMapValue$Factory$read(bytes, null, length, 0));
        OSEvent$SplicingInitMarginDataChanged.read(part, "part");
        builder.read.add(part);
        this.multipartBuilder = builder;
        return this;
    }


    /**
     * Adds a file part whose body takes its content type from the parsed mediaType. If the name is
     * null, the check fails after the builder exists.
     */
    public final CSRProfile$CSRFormat addFilePart(String name, String filename, String mediaType, File file) {
        CmdSetLvdsMapValue mRequestBody = CmdSetLvdsMapValue.read(CmdSetKeyLockStatus.parse(mediaType), file);
        CmdSetLedLogoStatus.write builder = getMultipartBuilder();
        OSEvent$SplicingInitMarginDataChanged.read(name, "name");
        OSEvent$SplicingInitMarginDataChanged.read(mRequestBody, "body");
        CmdSetLedLogoStatus.Part.Factory partFactory = CmdSetLedLogoStatus.Part.FACTORY;
        CmdSetLedLogoStatus.Part part = CmdSetLedLogoStatus.Part.Factory.formData(name, filename, mRequestBody);
        OSEvent$SplicingInitMarginDataChanged.read(part, "part");
        builder.read.add(part);
        this.multipartBuilder = builder;
        return this;
    }

    public final convertToOldCertificateInfo build() {
        try {
            CmdSetIRLockStatus.Builder requestBuilder = new CmdSetIRLockStatus.Builder();
            CmdInitAutoBrightness.Builder cacheControlBuilder = new CmdInitAutoBrightness.Builder();
            // No-cache is set so every call goes to the server. An empty header value removes the
            // header rather than sending it blank.
            cacheControlBuilder.noCache = true;
            CmdInitAutoBrightness cacheControl = cacheControlBuilder.build();
            OSEvent$SplicingInitMarginDataChanged.read(cacheControl, "cacheControl");
            String cacheControlValue = cacheControl.toString();
            if (((CharSequence) cacheControlValue).length() == 0) {
                OSEvent$SplicingInitMarginDataChanged.read("Cache-Control", "name");
                requestBuilder.headers.remove("Cache-Control");
            } else {
                OSEvent$SplicingInitMarginDataChanged.read("Cache-Control", "name");
                OSEvent$SplicingInitMarginDataChanged.read(cacheControlValue, "value");
                requestBuilder.headers.read("Cache-Control", cacheControlValue);
            }
            // Every field is added to the URL as an encoded query parameter
            CmdSetHDMIOutFormat.Builder urlBuilder = CmdSetHDMIOutFormat.write(this.url).newBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                String encodedName = e.getKey();
                String encodedValue = e.getValue();
                OSEvent$SplicingInitMarginDataChanged.read(encodedName, "encodedName");
                if (urlBuilder.queryParameters == null) {
                    urlBuilder.queryParameters = new ArrayList<>();
                }
                List<String> list = urlBuilder.queryParameters;
                OSEvent$SplicingInitMarginDataChanged.read(list);
                // The query list holds name and value in alternating pairs, so both adds must stay
                // together. The listed characters are percent-encoded. A null value is stored as
                // null, which gives a name with no value.
                list.add(CmdSetHDMIOutFormat.Encoder.write(CmdSetHDMIOutFormat.ENCODER, encodedName, 0, 0, " \"'<>#&=", true, false, true, false, null, 211));
                List<String> list2 = urlBuilder.queryParameters;
                OSEvent$SplicingInitMarginDataChanged.read(list2);
                list2.add(encodedValue != null ? CmdSetHDMIOutFormat.Encoder.write(CmdSetHDMIOutFormat.ENCODER, encodedValue, 0, 0, " \"'<>#&=", true, false, true, false, null, 211) : null);
            }
            CmdSetHDMIOutFormat write = urlBuilder.write();
            OSEvent$SplicingInitMarginDataChanged.read(write, "url");
            requestBuilder.write = write;
            // Headers are applied after the URL is set. Callers may fill the public map at any
            // time before build.
            for (Map.Entry<String, String> e : headers.entrySet()) {
                String name = e.getKey();
                String value = e.getValue();
                requestBuilder = requestBuilder.write(name, value);
            }
            CmdSetLedLogoStatus mRequestBody = null;
            CmdSetLedLogoStatus.write multipartBuilder = this.multipartBuilder;
            if (multipartBuilder != null) {
                // This is reached only if a part call failed after creating the builder. build
                // then throws instead of sending an empty multipart body.
                if (!((Collection) multipartBuilder.read).isEmpty()) {
                    mRequestBody = new CmdSetLedLogoStatus(multipartBuilder.write, multipartBuilder.type, setOn.immutableList(multipartBuilder.read));
                } else {
                    throw new IllegalStateException("Multipart body must have at least one part.".toString());
                }
            }
            // The enum constant's name is used as the HTTP method.
            CmdSetIRLockStatus request = requestBuilder.read(method.name(), mRequestBody).build();
            OSEvent$SplicingInitMarginDataChanged.read(request, "request");
            String cipherData = null;
            CmdSetRecorderLED response = new SDKMediaType(client, request, false).execute();
            // A response with no body yields null cipherData, not an empty string.
            if (response.write != null) {
                cipherData = response.write.read();
            }
            return new convertToOldCertificateInfo(response.code, cipherData, response.message);
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
