/*
 * Models the state of a network load as one of three fixed shapes. The private constructor leaves
 * LOADED, LOADING and error() as the only ways to build one.
 */
package jcp.gogogopromo.anime.renew.data.network

enum class Status {
    RUNNING,
    SUCCESS,
    FAILED
}

/**
 * State of a network load; compare with LOADING and LOADED, or read msg of an error.
 */
@Suppress("DataClassPrivateConstructor")
data class NetworkState private constructor(
    val status: Status,
    val msg: String? = null
) {
    companion object {
        val LOADED = NetworkState(Status.SUCCESS)
        val LOADING = NetworkState(Status.RUNNING)
        fun error(msg: String?) = NetworkState(Status.FAILED, msg)
    }
}
