/*
 * Builds and runs one blocking HTTP call with OkHttp. The constructor fixes the verb source, the
 * base URL and the query fields. Callers may fill the public headers map and chain read and
 * addFilePart, which add text and file parts to a multipart form body created on first use. build
 * appends the fields as query parameters, sets a no-cache header, copies the headers, attaches the
 * body if any part exists, executes on the shared client and returns the code, body text and
 * message as a convertToOldCertificateInfo; parts and headers must be set before build.
 */
package o;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class CSRProfile$CSRFormat {
    // Shared client with a 10 second timeout
    private static final OkHttpClient client;
    /**
     * Parsed by HttpUrl.get in build, which throws IllegalArgumentException for a malformed or
     * non-http(s) URL; that error reaches the caller unchanged.
     */
    private final String url;
    /**
     * Its name() is sent as the HTTP verb; OkHttp rejects a body on GET or HEAD and requires one
     * on POST, PUT and PATCH, so the verb must match whether parts were added.
     */
    public final CSRProfile$KeyAlgorithm method;
    /**
     * Copied into the request after the Cache-Control header, and header() replaces an earlier
     * value of the same name, so an entry here overrides no-cache.
     */
    public final Map<String, String> headers;
    private final Map<String, String> fields;

    static {
        OkHttpClient.Builder clientBuilder = new OkHttpClient().newBuilder();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Intrinsics.checkNotNullParameter(unit, "unit");
        clientBuilder.callTimeout(10000L, unit);
        client = clientBuilder.build();
    }

    /**
     * fields is kept by reference, so changes the caller makes before build are sent; headers
     * starts empty.
     */
    public CSRProfile$CSRFormat(CSRProfile$KeyAlgorithm method, String url, Map<String, String> fields) {
        this.method = method;
        this.url = url;
        this.fields = fields;
        this.headers = new HashMap<>();
    }

    /**
     * Stays null until read or addFilePart runs; build sends no body while it is null.
     */
    private MultipartBody.Builder multipartBuilder = null;

    // Created on first use, with the multipart type checked before it is set
    private MultipartBody.Builder getMultipartBuilder() {
        if (this.multipartBuilder == null) {
            MultipartBody.Builder builder = new MultipartBody.Builder();
            MediaType type = MultipartBody.FORM;
            Intrinsics.checkNotNullParameter(type, "type");
            // MultipartBody.FORM is multipart/form-data, so this check always passes.
            if (!Intrinsics.areEqual(type.type(), "multipart")) {
                throw new IllegalArgumentException(("multipart != " + type).toString());
            }
            builder.setType(type);
            this.multipartBuilder = builder;
        }
        return this.multipartBuilder;
    }

    public final CSRProfile$CSRFormat read(String name, String value) {
        MultipartBody.Builder builder = getMultipartBuilder();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(value, "$this$toRequestBody");
        // The part gets no Content-Type; a value such as "abc" becomes 3 bytes, wrapped as offset
        // 0, count 3, which the offset check accepts.
        byte[] bytes = value.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes,
                "(this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        Intrinsics.checkNotNullParameter(bytes, "$this$toRequestBody");
        okhttp3.internal.Util.checkOffsetAndCount(bytes.length, 0L, length);
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, null,
                RequestBody.create(bytes, null, 0, length));
        Intrinsics.checkNotNullParameter(part, "part");
        builder.addPart(part);
        this.multipartBuilder = builder;
        return this;
    }


    public final CSRProfile$CSRFormat addFilePart(String name, String filename, String mediaType, File file) {
        // MediaType.parse gives null for an unparsable type, leaving the part untyped; the file is
        // read only when the body is written during build.
        RequestBody mRequestBody = RequestBody.create(MediaType.parse(mediaType), file);
        MultipartBody.Builder builder = getMultipartBuilder();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(mRequestBody, "body");
        MultipartBody.Part part = MultipartBody.Part.createFormData(name, filename, mRequestBody);
        Intrinsics.checkNotNullParameter(part, "part");
        builder.addPart(part);
        this.multipartBuilder = builder;
        return this;
    }

    /**
     * Blocks the calling thread for the whole call, up to the 10 second timeout; a non-2xx status
     * comes back as a code, not an exception, and each call sends a new request.
     */
    public final convertToOldCertificateInfo build() {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            CacheControl.Builder cacheControlBuilder = new CacheControl.Builder();
            cacheControlBuilder.noCache();
            CacheControl cacheControl = cacheControlBuilder.build();
            Intrinsics.checkNotNullParameter(cacheControl, "cacheControl");
            String cacheControlValue = cacheControl.toString();
            // no-cache never renders as an empty string, so the else branch is the one that runs.
            if (((CharSequence) cacheControlValue).length() == 0) {
                Intrinsics.checkNotNullParameter("Cache-Control", "name");
                requestBuilder.removeHeader("Cache-Control");
            } else {
                Intrinsics.checkNotNullParameter("Cache-Control", "name");
                Intrinsics.checkNotNullParameter(cacheControlValue, "value");
                requestBuilder.header("Cache-Control", cacheControlValue);
            }
            // Every field is added to the URL as an encoded query parameter
            HttpUrl.Builder urlBuilder = HttpUrl.get(this.url).newBuilder();
            for (Map.Entry<String, String> e : fields.entrySet()) {
                String encodedName = e.getKey();
                String encodedValue = e.getValue();
                Intrinsics.checkNotNullParameter(encodedName, "encodedName");
                // The name and value go on as a pair; the characters " \"'<>#&=" are percent-encoded,
                // and a null value gives a name with no value.
                urlBuilder.addEncodedQueryParameter(encodedName, encodedValue);
            }
            HttpUrl write = urlBuilder.build();
            Intrinsics.checkNotNullParameter(write, "url");
            requestBuilder.url(write);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                String name = e.getKey();
                String value = e.getValue();
                requestBuilder = requestBuilder.header(name, value);
            }
            RequestBody mRequestBody = null;
            MultipartBody.Builder multipartBuilder = this.multipartBuilder;
            if (multipartBuilder != null) {
                mRequestBody = multipartBuilder.build();
            }
            Request request = requestBuilder.method(method.name(), mRequestBody).build();
            Intrinsics.checkNotNullParameter(request, "request");
            String cipherData = null;
            Response response = client.newCall(request).execute();
            if (response.body() != null) {
                // string() reads the whole body into memory and closes it.
                cipherData = response.body().string();
            }
            return new convertToOldCertificateInfo(response.code(), cipherData, response.message());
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
