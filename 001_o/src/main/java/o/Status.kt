package o

/**
 * Why a device call gave no value: the device has no backend for it (UNSUPPORTED), no backend
 * gave a value (NOT_AVAILABLE), the value is out of range (InvalidArgument), or the call threw (Exception).
 */
enum class Status {
    UNSUPPORTED,
    NOT_AVAILABLE,
    /** A value outside what the device takes. */
    InvalidArgument,
    Exception
}
