package app;

import o.Status;

/** The failure reasons of a device query, with the Status a Result.Failure carries for each. */
public enum ResultStatus {
    NOT_SUPPORTED(Status.UNSUPPORTED),
    NOT_AVAILABLE(Status.NOT_AVAILABLE),
    INVALID_ARGUMENT(Status.InvalidArgument),
    FAILED(Status.Exception);

    public final Status code;

    ResultStatus(Status code) {
        this.code = code;
    }
}
