package app.net

import coil3.network.NetworkHeaders

/** HTTP headers sent with an image request: each name with its values. */
class RequestHeaders(val values: Map<String, List<String>>) {
    /** The same headers for Coil's network fetcher. */
    fun toNetworkHeaders(): NetworkHeaders {
        val builder = NetworkHeaders.Builder()
        for ((name, list) in values) {
            for (value in list) builder.add(name, value)
        }
        return builder.build()
    }

    override fun equals(other: Any?): Boolean = other is RequestHeaders && other.values == values

    override fun hashCode(): Int = values.hashCode()

    override fun toString(): String = "RequestHeaders(names=${values.keys})"
}
