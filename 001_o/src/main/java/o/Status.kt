package o

/**
 * Why a device call gave no value: the device has no backend for it (UNSUPPORTED), the backend
 * answered null (NullValue), or the call threw (Exception).
 */
enum class Status {
    UNSUPPORTED,
    NullValue,
    Exception
}
