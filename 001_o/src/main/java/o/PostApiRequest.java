/*
 * ApiRequest fixed to HttpMethod.POST; every other argument passes through unchanged.
 */
package o;

public final class PostApiRequest extends ApiRequest {
    public PostApiRequest(String endpoint, String payload, RequestType type, String extra) {
        super(endpoint, payload, type, HttpMethod.POST, extra);
    }
}
