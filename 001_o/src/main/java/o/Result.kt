package o

/**
 * Success carries only a value, Loading only a status, and Failure the status as its error. A
 * store read is Empty (nothing stored) or a Value.
 */
sealed class Result<T>(@JvmField val value: T? = null, val status: Status? = null) {
    class Success<T>(value: T? = null) : Result<T>(value)
    class Loading<T>(status: Status? = null) : Result<T>(status = status)
    class Failure<T>(@JvmField val error: Status) : Result<T>(status = error)
    class Empty<T> : Result<T>()
    class Value<T>(value: T?) : Result<T>(value)
}
