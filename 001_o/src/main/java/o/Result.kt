package o

/**
 * Success carries only a value and Loading only a status.
 */
sealed class Result<T>(val value: T? = null, val status: Status? = null) {
    class Success<T>(value: T? = null) : Result<T>(value)
    class Loading<T>(status: Status? = null) : Result<T>(status = status)
}
