package common;

/** Another name the callers use for {@link o.RequestParams}. */
public class RequestParams extends o.RequestParams {
}
