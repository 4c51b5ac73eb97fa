package app

/** One connection of the advanced network stats, as the network log keeps it. */
data class NetworkConnection(
    val hostName: String,
    val ipAddress: String,
    val port: Int,
    val packageName: String,
    val timeStamp: String,
)

/** A connection read back from the stored network stats. */
typealias NetworkConnectionRecord = NetworkConnection
